/*
 * The round-trip summary that the TCP and UDP results share, each adding its own sample list;
 * every field is boxed, so any of them can be null.
 */
package at.syritec.at.android.poc.jni.ambt;

import lombok.Getter;

/**
 * Round-trip statistics. Jitter is the difference between consecutive round trips.
 */
@Getter
public class AmbtRttBaseResult {
    private Long durationNs;
    private Integer numSent;
    private Integer numRequested;
    private Long rttAvgNs;
    private Long rttMedNs;
    private Long rttMaxNs;
    private Long rttMinNs;
    private Long rttStdDevNs;
    private Long rttVarNs;
    private Long jitterMinNs;
    private Long jitterMaxNs;
    private Long jitterAvgNs;
    private Long jitterMedNs;
    private Long jitterStdDevNs;
    private Long jitterVarNs;
}
