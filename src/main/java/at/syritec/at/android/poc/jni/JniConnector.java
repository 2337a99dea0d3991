/*
 * Connects a speed-measurement engine to app code. Start, stop and state-sharing calls are
 * forwarded to a NativeSpeedMeasurement built with this connector, and results come back through
 * onIntermediateResult, onFullMeasurementResult and onError. The full result arrives as a JSON
 * string that Jackson parses into an AmbtMeasurementResult. Its TCP round-trip, UDP round-trip,
 * download and upload sections are copied into one JniSpeedMeasurementResult, with endpoint data
 * looked up by id in a shared connection map. Callbacks live in three fields set by setters, and
 * an event whose callback is still null is dropped.
 */
package at.syritec.at.android.poc.jni;

import androidx.annotation.Keep;

import at.syritec.at.android.poc.jni.ambt.AmbtConnectionStreamInfo;
import at.syritec.at.android.poc.jni.ambt.AmbtMeasurementResult;
import at.syritec.at.android.poc.jni.ambt.AmbtRttBaseResult;
import at.syritec.at.android.poc.jni.ambt.AmbtRttInfo;
import at.syritec.at.android.poc.jni.ambt.AmbtRttTcpResult;
import at.syritec.at.android.poc.jni.ambt.AmbtRttUdpInfo;
import at.syritec.at.android.poc.jni.ambt.AmbtRttUdpResult;
import at.syritec.at.android.poc.jni.ambt.AmbtThroughputResult;
import at.syritec.nettest.nntool.android.speed.SpeedMeasurementState;
import at.syritec.nettest.nntool.android.speed.SpeedTaskDesc;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zafaco.speed.JniSpeedMeasurementResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class JniConnector {
    private static final String TAG = JniConnector.class.getSimpleName();
    /**
     * Each callback stays null until its setter runs, so any event that arrives before then is
     * ignored without error.
     */
    private OnErrorCallback onErrorCallback;
    private OnIntermediateResultCallback onIntermediateResultCallback;
    private OnFullMeasurementResultCallback onFullMeasurementResultCallback;

    // The native library is not available: its three methods delegate to NativeSpeedMeasurement (stubs/).
    private final NativeSpeedMeasurement nativeMeasurement = new NativeSpeedMeasurement(this);

    /**
     * All eight arguments pass through unchanged. Results arrive later through the callback
     * methods, so register callbacks before starting.
     */
    public void startMeasurement(String ip, int port, int connections, boolean ipv6, String scenario, boolean csv, boolean download, boolean upload) { nativeMeasurement.startMeasurement(ip, port, connections, ipv6, scenario, csv, download, upload); }
    public void stopMeasurement() { nativeMeasurement.stopMeasurement(); }
    /**
     * Passes the task description and the ping, download and upload phase state objects straight
     * through to the measurement object.
     */
    public void shareMeasurementState(SpeedTaskDesc speedTaskDesc, SpeedMeasurementState speedMeasurementState, SpeedMeasurementState.PingPhaseState pingPhaseState, SpeedMeasurementState.SpeedPhaseState measurementPhaseDown, SpeedMeasurementState.SpeedPhaseState measurementPhaseUp) { nativeMeasurement.shareMeasurementState(speedTaskDesc, speedMeasurementState, pingPhaseState, measurementPhaseDown, measurementPhaseUp); }

    /**
     * The error callback carries no details. For parse or mapping failures the cause is only
     * printed as a stack trace before this is called.
     */
    @FunctionalInterface
    public interface OnErrorCallback {
        void onError();
    }

    public interface OnIntermediateResultCallback {
        void onIntermediateResult(IntermediateMeasurementResult measurementResult);
    }

    public interface OnFullMeasurementResultCallback {
        void onFullMeasurement(JniSpeedMeasurementResult measurementResult);
    }

    public void setOnIntermediateResultCallback(final OnIntermediateResultCallback onIntermediateResultCallback) {
        this.onIntermediateResultCallback = onIntermediateResultCallback;
    }
    public void setOnFullMeasurementResultCallback(final OnFullMeasurementResultCallback onFullMeasurementResultCallback) {
        this.onFullMeasurementResultCallback = onFullMeasurementResultCallback;
    }

    /**
     * Hands the same result object on to the registered callback without copying it.
     */
    public void onIntermediateResult(final IntermediateMeasurementResult measurementResult) {
        if (onIntermediateResultCallback != null) {
            onIntermediateResultCallback.onIntermediateResult(measurementResult);
        }
    }

    /**
     * Parses the engine's JSON report and maps each section that is present. An absent section
     * leaves the matching fields of the result unset. Any exception, including one thrown by the
     * registered callback, is caught and turned into onError.
     */
    public void onFullMeasurementResult(final String jsonResult) {
        // A new mapper is built on every call, so its configuration applies only to this parse.
        ObjectMapper mapper = new ObjectMapper();
        // Extra JSON fields are ignored, so report fields with no matching property do not fail
        // the whole result.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY, false);
        try {
            final AmbtMeasurementResult ambtMeasurementResult = mapper.readValue(jsonResult, AmbtMeasurementResult.class);
            final Map<Integer, AmbtConnectionStreamInfo> connectionStreamInfoMap = ambtMeasurementResult.getConnectionStreamInfo();
            final JniSpeedMeasurementResult measurementResult = new JniSpeedMeasurementResult();

            final AmbtRttTcpResult rttTcp = ambtMeasurementResult.getRttTcp();
            if (rttTcp != null) {
                final JniSpeedMeasurementResult.RttTcpResult rttTcpResult = new JniSpeedMeasurementResult.RttTcpResult();
                setRttBaseValues(rttTcpResult, rttTcp);
                // The received count is the number of per-sample entries. A null sample list
                // throws here and ends in onError.
                rttTcpResult.setNumReceived(rttTcp.getRtts().size());
                for (final AmbtRttInfo ambtRttInfo : rttTcp.getRtts()) {
                    rttTcpResult.addSingleRtt(ambtRttInfo.getRttNs(), ambtRttInfo.getTimeNs());
                }
                measurementResult.setRttTcpResult(rttTcpResult);
                final Integer rttConnectionInfoKey = rttTcp.getConnectionId();
                // A null or negative connection id, or a missing map, leaves the RTT connection
                // info unset.
                if (rttConnectionInfoKey != null && rttConnectionInfoKey >= 0 && connectionStreamInfoMap !=  null) {
                    final AmbtConnectionStreamInfo connectionStreamInfo = connectionStreamInfoMap.get(rttConnectionInfoKey);
                    if (connectionStreamInfo != null) {
                        // Wrapped in a one-element list so the same list mapper used for download
                        // and upload can be reused.
                        measurementResult.setRttConnectionInfo(mapConnectionStreamInfo(List.of(connectionStreamInfo)));
                    }
                }
            }

            final AmbtRttUdpResult rttUdp = ambtMeasurementResult.getRttUdp();
            if (rttUdp != null) {
                final JniSpeedMeasurementResult.RttUdpResult rttUdpResult = new JniSpeedMeasurementResult.RttUdpResult();
                setRttBaseValues(rttUdpResult, rttUdp);
                rttUdpResult.setPacketLoss(rttUdp.getPacketLoss());
                rttUdpResult.setNumLost(rttUdp.getNumLost());
                rttUdpResult.setNumOutOfOrder(rttUdp.getNumOutOfOrder());
                // The received count is derived only when both counts exist. For example, 100 sent
                // and 3 lost gives 97. Otherwise it stays unset.
                if (rttUdp.getNumSent() != null && rttUdp.getNumLost() != null) {
                    rttUdpResult.setNumReceived(rttUdp.getNumSent() - rttUdp.getNumLost());
                }
                // Missing mirrors the lost count, and error mirrors the out-of-order count.
                rttUdpResult.setNumMissing(rttUdp.getNumLost());
                rttUdpResult.setNumError(rttUdp.getNumOutOfOrder());
                for (final AmbtRttUdpInfo ambtRttInfo : rttUdp.getRtts()) {
                    rttUdpResult.addSingleRtt(ambtRttInfo.getRttNs(), ambtRttInfo.getTimeNs(), ambtRttInfo.getLost(), ambtRttInfo.getOutOfOrder(), ambtRttInfo.getIndex());
                }
                measurementResult.setRttUdpResult(rttUdpResult);
            }

            final AmbtThroughputResult dl = ambtMeasurementResult.getDl();
            if (dl != null) {
                // The single throughput summary is wrapped as a one-element list.
                measurementResult.setDownloadInfoList(Collections.singletonList(mapAmbtThroughputResult(dl)));
                measurementResult.setDownloadRawData(mapRawData(dl.getRawData()));
                // The filter returns null when nothing matches, and the list mapper turns null
                // into an empty list. So download connection info is always a list, possibly
                // empty.
                measurementResult.setDownloadConnectionInfo(mapConnectionStreamInfo(filterConnectionStreamInfo(connectionStreamInfoMap, dl.getConnectionIds())));
            }

            final AmbtThroughputResult ul = ambtMeasurementResult.getUl();
            if (ul != null) {
                measurementResult.setUploadInfoList(Collections.singletonList(mapAmbtThroughputResult(ul)));
                measurementResult.setUploadRawData(mapRawData(ul.getRawData()));
                measurementResult.setUploadConnectionInfo(mapConnectionStreamInfo(filterConnectionStreamInfo(connectionStreamInfoMap, ul.getConnectionIds())));
            }

            // Delivered only after every present section has mapped without an exception.
            if (onFullMeasurementResultCallback != null) {
                onFullMeasurementResultCallback.onFullMeasurement(measurementResult);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onError();
        }
    }

    /**
     * Looks up each id in the order given, skipping null ids and ids absent from the map. Repeated
     * ids yield repeated entries. For example, ids [2, null, 5] with only key 2 in the map give
     * [info for 2]. Returns null rather than an empty list when nothing is found.
     */
    private List<AmbtConnectionStreamInfo> filterConnectionStreamInfo(final Map<Integer, AmbtConnectionStreamInfo> source, final List<Integer> connectionIds) {
        if (connectionIds == null || connectionIds.isEmpty() || source == null) {
            return null;
        }
        List<AmbtConnectionStreamInfo> result = new ArrayList<>();
        for (final Integer key : connectionIds) {
            if (key != null) {
                final AmbtConnectionStreamInfo streamInfo = source.get(key);
                if (streamInfo != null) {
                    result.add(streamInfo);
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * Copies the statistics shared by TCP and UDP results. Min, max, average and median are each
     * written under two setter names from the same source value.
     */
    private void setRttBaseValues(final JniSpeedMeasurementResult.RttResult target, final AmbtRttBaseResult ambtRttBaseResult) {
        target.setDurationNs(ambtRttBaseResult.getDurationNs());
        target.setNumSent(ambtRttBaseResult.getNumSent());
        target.setNumRequested(ambtRttBaseResult.getNumRequested());
        target.setAverageNs(ambtRttBaseResult.getRttAvgNs());
        target.setMedianNs(ambtRttBaseResult.getRttMedNs());
        target.setMaxNs(ambtRttBaseResult.getRttMaxNs());
        target.setMinNs(ambtRttBaseResult.getRttMinNs());
        target.setRttMinNs(ambtRttBaseResult.getRttMinNs());
        target.setRttMaxNs(ambtRttBaseResult.getRttMaxNs());
        target.setRttAvgNs(ambtRttBaseResult.getRttAvgNs());
        target.setRttMedNs(ambtRttBaseResult.getRttMedNs());
        target.setRttStdDevNs(ambtRttBaseResult.getRttStdDevNs());
        target.setRttVarNs(ambtRttBaseResult.getRttVarNs());
        target.setJitterMinNs(ambtRttBaseResult.getJitterMinNs());
        target.setJitterMaxNs(ambtRttBaseResult.getJitterMaxNs());
        target.setJitterAvgNs(ambtRttBaseResult.getJitterAvgNs());
        target.setJitterMedNs(ambtRttBaseResult.getJitterMedNs());
        target.setJitterStdDevNs(ambtRttBaseResult.getJitterStdDevNs());
        target.setJitterVarNs(ambtRttBaseResult.getJitterVarNs());
    }

    /**
     * Builds one client/server pair per input element and returns an empty list for null input. A
     * null element in the list would throw.
     */
    private List<JniSpeedMeasurementResult.ConnectionStreamInfo> mapConnectionStreamInfo(final List<AmbtConnectionStreamInfo> source) {
        final List<JniSpeedMeasurementResult.ConnectionStreamInfo> result = new ArrayList<>();
        if (source == null) {
            return result;
        }

        for (final AmbtConnectionStreamInfo ambtConnectionStreamInfo : source) {
            result.add(new JniSpeedMeasurementResult.ConnectionStreamInfo(mapAmbtConnectionStreamInfoParameter(ambtConnectionStreamInfo.getClient()), mapAmbtConnectionStreamInfoParameter(ambtConnectionStreamInfo.getServer())));
        }
        return result;
    }

    /**
     * Ports are copied only when non-null, leaving the target's own default otherwise, so a
     * missing port never unboxes a null.
     */
    private FullMeasurementResult.ConnectionInfo mapAmbtConnectionStreamInfoParameter(final AmbtConnectionStreamInfo.AmbtConnectionStreamInfoParameter source) {
        if (source == null) {
            return null;
        }
        final FullMeasurementResult.ConnectionInfo result = new FullMeasurementResult.ConnectionInfo();
        result.setLocalIp(source.getLocalIp());
        if (source.getLocalPort() != null) {
            result.setLocalPort(source.getLocalPort());
        }
        result.setRemoteIp(source.getRemoteIp());
        if (source.getRemotePort() != null) {
            result.setRemotePort(source.getRemotePort());
        }

        return result;
    }

    /**
     * Flattens per-stream sample lists into one list, tagging each sample with its stream key. For
     * example, {0:[a,b], 1:[c]} gives three items keyed 0, 0, 1. Output order follows the map's
     * iteration order, and null lists are skipped.
     */
    private List<FullMeasurementResult.FullSpeedMeasurementRawDataItem> mapRawData(final Map<Integer, List<AmbtThroughputResult.AmbtThroughputStreamResult>> source) {
        final List<FullMeasurementResult.FullSpeedMeasurementRawDataItem> result = new ArrayList<>();
        if (source == null) {
            return result;
        }

        for (Map.Entry<Integer, List<AmbtThroughputResult.AmbtThroughputStreamResult>> entry: source.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            for (final AmbtThroughputResult.AmbtThroughputStreamResult streamResult: entry.getValue()) {
                result.add(new FullMeasurementResult.FullSpeedMeasurementRawDataItem(entry.getKey(), streamResult.getBytes(), streamResult.getTimeNs()));
            }
        }

        return result;
    }

    /**
     * The average bit rate, byte count and duration are copied as-is, and null input gives null.
     */
    private JniSpeedMeasurementResult.BandwidthResult mapAmbtThroughputResult(final AmbtThroughputResult ambtThroughputResult) {
        if (ambtThroughputResult == null) {
            return null;
        }
        final JniSpeedMeasurementResult.BandwidthResult result = new JniSpeedMeasurementResult.BandwidthResult();
        result.setThroughputAvgBps(ambtThroughputResult.getBps());
        result.setBytes(ambtThroughputResult.getBytes());
        result.setDurationNs(ambtThroughputResult.getDurationNs());
        return result;
    }

    /**
     * onError callback accessible from JNI
     */
    @Keep
    public void onError() {
        // Does nothing when no error callback is registered.
        if (onErrorCallback != null) {
            onErrorCallback.onError();
        }
    }

    public void setOnErrorCallback(OnErrorCallback onErrorCallback) {
        this.onErrorCallback = onErrorCallback;
    }


}
