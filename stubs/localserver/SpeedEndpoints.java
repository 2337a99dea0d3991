// Stands in for the speed-test SDK's controller, its measurement server and the speed-test results
// host, on the local server: register(server) adds
//   POST /api/v1/measurement-agents                         registers an agent: {"uuid"}
//   POST /api/v1/measurement-agents/{agent}/measurements    starts a measurement: {"uuid", "open_data_uuid",
//                                                           "server_address", "server_port"} (the peer is this server)
//   PUT  /api/v1/measurement-agents/{agent}/measurements/{uuid}           stores the measured result
//   GET  /api/v1/measurement-agents/{agent}/measurements/{uuid}/details   the results, as SpeedTestResults
//   GET /speed/ping, GET /speed/download?bytes=N, POST /speed/upload      the measurement peer
// The peer streams one connection per exchange, so the server needs a multi-threaded executor
// for parallel connections to run side by side.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SpeedEndpoints {
    private static final String AGENTS = "/api/v1/measurement-agents";
    private static final long MAX_DOWNLOAD_BYTES = 1L << 30;

    /** Measurements by agent uuid, then by measurement uuid. */
    private final Map<String, Map<String, Measurement>> agents = new ConcurrentHashMap<>();
    private final byte[] payload = new byte[64 * 1024];

    private static class Measurement {
        final String openDataUuid = UUID.randomUUID().toString();
        final String localTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        JsonObject result;
    }

    public static void register(final HttpServer server) {
        final SpeedEndpoints endpoints = new SpeedEndpoints();
        server.createContext(AGENTS, endpoints::controller);
        server.createContext("/speed/ping", endpoints::ping);
        server.createContext("/speed/download", endpoints::download);
        server.createContext("/speed/upload", endpoints::upload);
    }

    private SpeedEndpoints() {
        new Random().nextBytes(payload);
    }

    private void controller(final HttpExchange exchange) throws IOException {
        try (exchange) {
            final String path = exchange.getRequestURI().getPath().substring(AGENTS.length());
            final String[] parts = path.isEmpty() ? new String[0] : path.substring(1).split("/");
            final String method = exchange.getRequestMethod();
            final Map<String, Measurement> measurements = parts.length > 0 ? agents.get(parts[0]) : null;
            final Measurement measurement = parts.length > 2 && measurements != null ? measurements.get(parts[2]) : null;
            if (parts.length == 0 && method.equals("POST")) {
                final String uuid = UUID.randomUUID().toString();
                agents.put(uuid, new ConcurrentHashMap<>());
                final JsonObject body = new JsonObject();
                body.addProperty("uuid", uuid);
                send(exchange, 200, body);
            } else if (parts.length == 2 && parts[1].equals("measurements") && method.equals("POST") && measurements != null) {
                final String uuid = UUID.randomUUID().toString();
                final Measurement started = new Measurement();
                measurements.put(uuid, started);
                final JsonObject body = new JsonObject();
                body.addProperty("uuid", uuid);
                body.addProperty("open_data_uuid", started.openDataUuid);
                body.addProperty("server_address", exchange.getLocalAddress().getAddress().getHostAddress());
                body.addProperty("server_port", exchange.getLocalAddress().getPort());
                send(exchange, 200, body);
            } else if (parts.length == 3 && method.equals("PUT") && measurement != null) {
                if (measurement.result != null) {
                    send(exchange, 409, error("result already stored"));
                    return;
                }
                try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    measurement.result = JsonParser.parseReader(reader).getAsJsonObject();
                }
                send(exchange, 200, new JsonObject());
            } else if (parts.length == 4 && parts[3].equals("details") && method.equals("GET") && measurement != null && measurement.result != null) {
                send(exchange, 200, details(measurement, exchange.getRequestURI().getQuery()));
            } else {
                send(exchange, 404, error("not found"));
            }
        }
    }

    /**
     * The SpeedTestResults the app reads: one group with the measured download, upload, ping and time.
     * Titles are English for lang=en*, Greek otherwise.
     */
    private static JsonObject details(final Measurement measurement, final String query) {
        final boolean en = query != null && query.contains("lang=en");
        final JsonObject result = measurement.result;
        final JsonArray items = new JsonArray();
        final Long download = number(result, "downloadInfoList", "throughputAvgBps");
        final Long upload = number(result, "uploadInfoList", "throughputAvgBps");
        final Long rtt = number(result, "rttTcpResult", "averageNs");
        if (download != null) {
            items.add(item("speed.throughputAvgDownloadBps", en ? "Download" : "Λήψη", String.format(Locale.US, "%.2f", download / 1e6), "Mbit/s"));
        }
        if (upload != null) {
            items.add(item("speed.throughputAvgUploadBps", en ? "Upload" : "Αποστολή", String.format(Locale.US, "%.2f", upload / 1e6), "Mbit/s"));
        }
        if (rtt != null) {
            items.add(item("speed.rttInfo.averageNs", en ? "Ping" : "Καθυστέρηση", String.format(Locale.US, "%.2f", rtt / 1e6), "ms"));
        }
        items.add(item("localTime", en ? "Time" : "Ώρα", measurement.localTime, null));
        final JsonObject group = new JsonObject();
        group.addProperty("title", en ? "Speed test" : "Μέτρηση ταχύτητας");
        group.addProperty("description", "");
        group.add("items", items);
        final JsonArray groups = new JsonArray();
        groups.add(group);
        final JsonObject data = new JsonObject();
        data.add("groups", groups);
        final JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("data", data);
        return body;
    }

    /**
     * result[section][field], where a list section is read at its first entry; null when absent.
     */
    private static Long number(final JsonObject result, final String section, final String field) {
        JsonElement element = result.get(section);
        if (element != null && element.isJsonArray()) {
            element = element.getAsJsonArray().size() > 0 ? element.getAsJsonArray().get(0) : null;
        }
        if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has(field)) {
            return null;
        }
        return element.getAsJsonObject().get(field).getAsLong();
    }

    private static JsonObject item(final String key, final String title, final String value, final String unit) {
        final JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("title", title);
        item.addProperty("value", value);
        item.addProperty("unit", unit);
        return item;
    }

    private void ping(final HttpExchange exchange) throws IOException {
        try (exchange) {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, -1);
        }
    }

    /**
     * Sends the number of bytes asked for (at most 1 GiB); the client may close the connection early.
     */
    private void download(final HttpExchange exchange) throws IOException {
        try (exchange) {
            final String query = exchange.getRequestURI().getQuery();
            long bytes;
            try {
                bytes = Long.parseLong(query.substring(query.indexOf("bytes=") + 6));
            } catch (RuntimeException e) {
                send(exchange, 400, error("bytes missing"));
                return;
            }
            bytes = Math.min(Math.max(bytes, 0), MAX_DOWNLOAD_BYTES);
            exchange.sendResponseHeaders(200, bytes == 0 ? -1 : bytes);
            final OutputStream out = exchange.getResponseBody();
            for (long sent = 0; sent < bytes; sent += payload.length) {
                out.write(payload, 0, (int) Math.min(payload.length, bytes - sent));
            }
        } catch (IOException closedByClient) {
            // The client ends a download when its phase is over.
        }
    }

    /**
     * Reads the whole body and answers how many bytes arrived: {"bytes"}.
     */
    private void upload(final HttpExchange exchange) throws IOException {
        try (exchange) {
            final InputStream in = exchange.getRequestBody();
            final byte[] buffer = new byte[64 * 1024];
            long bytes = 0;
            for (int read; (read = in.read(buffer)) >= 0; ) {
                bytes += read;
            }
            final JsonObject body = new JsonObject();
            body.addProperty("bytes", bytes);
            send(exchange, 200, body);
        }
    }

    private static JsonObject error(final String message) {
        final JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static void send(final HttpExchange exchange, final int status, final JsonObject body) throws IOException {
        final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
