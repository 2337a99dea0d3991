/*
 * UDP round-trip statistics, with per-packet samples and loss and reordering counts.
 */
package at.syritec.at.android.poc.jni.ambt;

import java.util.List;

import lombok.Getter;

@Getter
public class AmbtRttUdpResult extends AmbtRttBaseResult {
    private List<AmbtRttUdpInfo> rtts;
    private Double packetLoss;
    private Integer numLost;
    private Integer numOutOfOrder;
}
