package at.syritec.at.android.poc.jni.ambt;

import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * One throughput phase (download or upload) over all its connections.
 */
@Getter
public class AmbtThroughputResult {
    /** Samples by connection id. */
    private Map<Integer, List<AmbtThroughputStreamResult>> rawData;
    private List<Integer> connectionIds;
    private Long bps;
    private Long bytes;
    private Long durationNs;

    /**
     * Bytes moved on one connection up to timeNs after the start of the phase.
     */
    @Getter
    public static class AmbtThroughputStreamResult {
        private Long bytes;
        private Long timeNs;
    }
}
