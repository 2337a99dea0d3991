package at.syritec.at.android.poc.jni.ambt;

import lombok.Getter;

/**
 * One round trip, timeNs after the start of the measurement.
 */
@Getter
public class AmbtRttInfo {
    private Long rttNs;
    private Long timeNs;
}
