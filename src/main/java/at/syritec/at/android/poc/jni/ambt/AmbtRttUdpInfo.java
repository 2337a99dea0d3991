/*
 * One UDP round trip, with flags for a lost packet and an out-of-order packet.
 */
package at.syritec.at.android.poc.jni.ambt;

import lombok.Getter;

@Getter
public class AmbtRttUdpInfo {
    private Long rttNs;
    private Long timeNs;
    private Boolean lost;
    private Boolean outOfOrder;
    private Integer index;
}
