package at.syritec.nettest.android.sdk;

import android.content.Context;

import at.syritec.nettest.android.sdk.config.MeasurementAgentConfiguration;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The measurement agent: registers with the controller and creates the executors that run
 * measurements under the uuid the controller gave it.
 */
public class MeasurementAgent {
    private static final int TIMEOUT_MS = 30_000;

    private final MeasurementAgentConfiguration configuration;
    private final List<RegistrationCallback> registrationCallbacks = new CopyOnWriteArrayList<>();
    private volatile String uuid;

    public MeasurementAgent(final MeasurementAgentConfiguration configuration, final Context context) {
        this.configuration = configuration;
    }

    public MeasurementExecutor createMeasurementExecutor() {
        return new MeasurementExecutor(this);
    }

    public void addRegistrationCallback(final RegistrationCallback registrationCallback) {
        registrationCallbacks.add(registrationCallback);
    }

    /**
     * Registers with the controller on a background thread, then tells each registration callback
     * once, on that thread.
     */
    public void register() {
        new Thread(() -> {
            try {
                uuid = request("POST", "/measurement-agents", "{}").get("uuid").getAsString();
            } catch (Exception e) {
                for (final RegistrationCallback callback : registrationCallbacks) {
                    callback.onRegistrationError(new MeasurementAgentException(e));
                }
                return;
            }
            for (final RegistrationCallback callback : registrationCallbacks) {
                callback.onRegistrationSuccess(uuid);
            }
        }).start();
    }

    /**
     * The uuid given at registration; null before it.
     */
    String getUuid() {
        return uuid;
    }

    /**
     * Sends JSON to the controller path and returns the JSON answer; an answer other than 2xx is an
     * IOException. With the system property f2g.server set, it goes to that server, path kept.
     */
    JsonObject request(final String method, final String path, final String json) throws IOException {
        String url = configuration.getControllerServiceUrl() + path;
        final String server = System.getProperty("f2g.server");
        if (server != null && !server.isEmpty()) {
            url = server + URI.create(url).getRawPath();
        }
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException(method + " " + path + ": HTTP " + connection.getResponseCode());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }

    public interface RegistrationCallback {
        void onRegistrationSuccess(String uuid);

        void onRegistrationError(MeasurementAgentException error);
    }

    public static class MeasurementAgentException extends Exception {
        public MeasurementAgentException(final Throwable cause) {
            super(cause);
        }
    }
}
