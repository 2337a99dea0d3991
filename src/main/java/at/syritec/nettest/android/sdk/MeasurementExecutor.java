/*
 * Runs a measurement for an agent that has already registered. The agent's uuid builds every
 * controller path. The controller's POST answer names the server and port that JniConnector
 * measures against, and the full native result is then sent back with a PUT. Progress is read from
 * a SpeedMeasurementState that the native side writes, each time an intermediate result arrives.
 * Callbacks sit in a copy-on-write list, so one can be added while callbacks are being notified.
 */
package at.syritec.nettest.android.sdk;

import android.content.Context;

import at.syritec.at.android.poc.jni.JniConnector;
import at.syritec.nettest.nntool.android.speed.SpeedMeasurementState;
import at.syritec.nettest.nntool.android.speed.SpeedTaskDesc;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zafaco.speed.JniSpeedMeasurementResult;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs measurements for a registered agent: the controller names the measurement and its peer,
 * JniConnector measures, and the result goes back to the controller.
 */
public class MeasurementExecutor {
    private static final int CONNECTIONS = 4;

    private final MeasurementAgent agent;
    private final List<MeasurementCallback> measurementCallbacks = new CopyOnWriteArrayList<>();

    MeasurementExecutor(final MeasurementAgent agent) {
        this.agent = agent;
    }

    public void addMeasurementCallback(final MeasurementCallback measurementCallback) {
        measurementCallbacks.add(measurementCallback);
    }

    /**
     * Runs one measurement on a background thread. The callbacks are called on that thread: progress
     * while it runs, then either finished with the measurement's uuids or error.
     */
    public void runMeasurement(final Context context) {
        new Thread(() -> {
            final JsonObject measurement;
            try {
                measurement = measure();
            } catch (Exception e) {
                for (final MeasurementCallback callback : measurementCallbacks) {
                    callback.onMeasurementError(new MeasurementExecutorException(e));
                }
                return;
            }
            for (final MeasurementCallback callback : measurementCallbacks) {
                // Both uuids come from the controller's POST answer, which measure returns, and
                // not from the native result.
                callback.onMeasurementFinished(measurement.get("uuid").getAsString(), measurement.get("open_data_uuid").getAsString());
            }
        }).start();
    }

    private JsonObject measure() throws IOException {
        final String agentUuid = agent.getUuid();
        // The uuid is set on the registration thread, so calling this before onRegistrationSuccess
        // fails here.
        if (agentUuid == null) {
            throw new IOException("the measurement agent is not registered");
        }
        final String measurementsPath = "/measurement-agents/" + agentUuid + "/measurements";
        // The answer has to carry uuid, server_address and server_port; open_data_uuid is read
        // later, in runMeasurement.
        final JsonObject measurement = agent.request("POST", measurementsPath, "{}");
        final SpeedMeasurementState state = new SpeedMeasurementState();
        // Set by the full-result callback; the AtomicReference makes that value visible to this
        // thread, whichever thread the callback runs on.
        final AtomicReference<JniSpeedMeasurementResult> result = new AtomicReference<>();
        final JniConnector jniConnector = new JniConnector();
        jniConnector.setOnIntermediateResultCallback(intermediateResult -> {
            // Progress comes from the shared state and not from the intermediate result. With ping
            // at 1, download at 0.5 and upload at 0, it is (1 + 0.5 + 0) / 3 = 0.5.
            final ProgressInfo progressInfo = new ProgressInfo(state.getProgress());
            for (final MeasurementCallback callback : measurementCallbacks) {
                callback.onMeasurementProgress(progressInfo);
            }
        });
        jniConnector.setOnFullMeasurementResultCallback(result::set);
        // This comes before startMeasurement so that the native side has the task description and
        // the phase states to write into.
        jniConnector.shareMeasurementState(new SpeedTaskDesc(), state, state.pingPhaseState, state.downloadPhaseState, state.uploadPhaseState);
        jniConnector.startMeasurement(measurement.get("server_address").getAsString(), measurement.get("server_port").getAsInt(), CONNECTIONS, false, null, false, true, true);
        // The check right after startMeasurement treats that call as having ended the measurement;
        // a null result means no full result was delivered.
        if (result.get() == null) {
            throw new IOException("the measurement failed");
        }
        // The Gson JSON of the native result goes to this measurement's own path under the agent;
        // an answer other than 2xx fails the whole run.
        agent.request("PUT", measurementsPath + "/" + measurement.get("uuid").getAsString(), new Gson().toJson(result.get()));
        return measurement;
    }

    public interface MeasurementCallback {
        void onMeasurementProgress(ProgressInfo progressInfo);

        void onMeasurementError(MeasurementExecutorException exception);

        void onMeasurementFinished(String uuid, String openDataUuid);
    }

    /**
     * Progress of the running measurement, from 0 to 1.
     */
    public static class ProgressInfo {
        private final float progress;

        ProgressInfo(final float progress) {
            this.progress = progress;
        }

        public float getProgress() {
            return progress;
        }
    }

    public static class MeasurementExecutorException extends Exception {
        public MeasurementExecutorException(final Throwable cause) {
            super(cause);
        }
    }
}
