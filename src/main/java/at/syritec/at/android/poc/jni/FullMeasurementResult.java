package at.syritec.at.android.poc.jni;

import lombok.Setter;

/**
 * Parts of a full measurement result that JniConnector maps from the native result.
 */
public class FullMeasurementResult {

    /**
     * One end of a measurement connection. Ports stay 0 when unknown.
     */
    @Setter
    public static class ConnectionInfo {
        private String localIp;
        private int localPort;
        private String remoteIp;
        private int remotePort;
    }

    /**
     * Bytes moved on one stream up to timeNs after the start of the phase.
     */
    public static class FullSpeedMeasurementRawDataItem {
        private final Integer streamId;
        private final Long bytes;
        private final Long timeNs;

        public FullSpeedMeasurementRawDataItem(final Integer streamId, final Long bytes, final Long timeNs) {
            this.streamId = streamId;
            this.bytes = bytes;
            this.timeNs = timeNs;
        }
    }
}
