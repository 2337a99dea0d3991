package at.syritec.at.android.poc.jni.ambt;

import java.util.Map;

import lombok.Getter;

/**
 * The native measurement's JSON result. A phase that did not run is absent (null).
 */
@Getter
public class AmbtMeasurementResult {
    /** Connections by connection id. */
    private Map<Integer, AmbtConnectionStreamInfo> connectionStreamInfo;
    private AmbtRttTcpResult rttTcp;
    private AmbtRttUdpResult rttUdp;
    private AmbtThroughputResult dl;
    private AmbtThroughputResult ul;
}
