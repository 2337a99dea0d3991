// Stands in for the speed library's result model (com.zafaco.speed), which no registry serves:
// the members JniConnector fills, with getters for those who read the result.
package com.zafaco.speed;

import at.syritec.at.android.poc.jni.FullMeasurementResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class JniSpeedMeasurementResult {
    private RttTcpResult rttTcpResult;
    private RttUdpResult rttUdpResult;
    private List<ConnectionStreamInfo> rttConnectionInfo;
    private List<BandwidthResult> downloadInfoList;
    private List<FullMeasurementResult.FullSpeedMeasurementRawDataItem> downloadRawData;
    private List<ConnectionStreamInfo> downloadConnectionInfo;
    private List<BandwidthResult> uploadInfoList;
    private List<FullMeasurementResult.FullSpeedMeasurementRawDataItem> uploadRawData;
    private List<ConnectionStreamInfo> uploadConnectionInfo;

    @Getter
    @Setter
    public abstract static class RttResult {
        private Long durationNs;
        private Integer numSent;
        private Integer numRequested;
        private Integer numReceived;
        private Long averageNs;
        private Long medianNs;
        private Long maxNs;
        private Long minNs;
        private Long rttMinNs;
        private Long rttMaxNs;
        private Long rttAvgNs;
        private Long rttMedNs;
        private Long rttStdDevNs;
        private Long rttVarNs;
        private Long jitterMinNs;
        private Long jitterMaxNs;
        private Long jitterAvgNs;
        private Long jitterMedNs;
        private Long jitterStdDevNs;
        private Long jitterVarNs;
        private final List<SingleRtt> singleRtts = new ArrayList<>();
    }

    public static class RttTcpResult extends RttResult {
        public void addSingleRtt(final Long rttNs, final Long timeNs) {
            getSingleRtts().add(new SingleRtt(rttNs, timeNs, null, null, null));
        }
    }

    @Getter
    @Setter
    public static class RttUdpResult extends RttResult {
        private Double packetLoss;
        private Integer numLost;
        private Integer numOutOfOrder;
        private Integer numMissing;
        private Integer numError;

        public void addSingleRtt(final Long rttNs, final Long timeNs, final Boolean lost, final Boolean outOfOrder, final Integer index) {
            getSingleRtts().add(new SingleRtt(rttNs, timeNs, lost, outOfOrder, index));
        }
    }

    /**
     * One round trip, timeNs after the start of the measurement.
     */
    @Getter
    public static class SingleRtt {
        private final Long rttNs;
        private final Long timeNs;
        private final Boolean lost;
        private final Boolean outOfOrder;
        private final Integer index;

        SingleRtt(final Long rttNs, final Long timeNs, final Boolean lost, final Boolean outOfOrder, final Integer index) {
            this.rttNs = rttNs;
            this.timeNs = timeNs;
            this.lost = lost;
            this.outOfOrder = outOfOrder;
            this.index = index;
        }
    }

    @Getter
    @Setter
    public static class BandwidthResult {
        private Long throughputAvgBps;
        private Long bytes;
        private Long durationNs;
    }

    @Getter
    public static class ConnectionStreamInfo {
        private final FullMeasurementResult.ConnectionInfo client;
        private final FullMeasurementResult.ConnectionInfo server;

        public ConnectionStreamInfo(final FullMeasurementResult.ConnectionInfo client, final FullMeasurementResult.ConnectionInfo server) {
            this.client = client;
            this.server = server;
        }
    }
}
