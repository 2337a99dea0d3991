// Stands in for the native speed-measurement library behind JniConnector, which can't be had here.
// A JVM class can't give a body to a `native` method, so JniConnector's three native methods were
// turned into one-line delegations to this class. It measures for real, in Java, against the
// measurement peer of the local server (stubs/localserver/SpeedEndpoints): TCP round trips, then
// download and upload over `connections` parallel TCP connections, each as plain HTTP/1.1 on its own
// socket. With the system property f2g.server (http://127.0.0.1:PORT) set, it measures against that
// server instead of the given ip and port. It writes progress into the shared state, calls
// onIntermediateResult after each step and hands the result to onFullMeasurementResult as the JSON
// that JniConnector reads (the ambt.* classes); any failure, or a stop, ends in onError().
// ipv6, scenario and csv are not used.
package at.syritec.at.android.poc.jni;

import at.syritec.nettest.nntool.android.speed.SpeedMeasurementState;
import at.syritec.nettest.nntool.android.speed.SpeedTaskDesc;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Expects shareMeasurementState before startMeasurement; until then, fresh default task and phase
 * objects stand in, and its SpeedMeasurementState argument is never kept. startMeasurement runs
 * rtt, then throughput for download and upload, and collects each phase's map under rttTcp, dl and
 * ul. Connection ids follow a fixed layout: 0 for the round trips, 1 to connections for download,
 * and connections + 1 to 2 × connections for upload. stopMeasurement, from any thread, sets a
 * volatile flag that each loop checks, so a stop still ends in onError rather than a result.
 */
class NativeSpeedMeasurement {
    private static final int CHUNK = 64 * 1024;
    private static final long SAMPLE_NS = 5_000_000L;
    private static final long TICK_MS = 50;

    private final JniConnector connector;
    private SpeedTaskDesc taskDesc = new SpeedTaskDesc();
    private SpeedMeasurementState.PingPhaseState pingState = new SpeedMeasurementState.PingPhaseState();
    private SpeedMeasurementState.SpeedPhaseState downState = new SpeedMeasurementState.SpeedPhaseState();
    private SpeedMeasurementState.SpeedPhaseState upState = new SpeedMeasurementState.SpeedPhaseState();
    private volatile boolean stopped;
    private String host;
    private int port;

    NativeSpeedMeasurement(final JniConnector connector) {
        this.connector = connector;
    }

    void shareMeasurementState(final SpeedTaskDesc speedTaskDesc, final SpeedMeasurementState speedMeasurementState, final SpeedMeasurementState.PingPhaseState pingPhaseState, final SpeedMeasurementState.SpeedPhaseState measurementPhaseDown, final SpeedMeasurementState.SpeedPhaseState measurementPhaseUp) {
        taskDesc = speedTaskDesc;
        pingState = pingPhaseState;
        downState = measurementPhaseDown;
        upState = measurementPhaseUp;
    }

    void stopMeasurement() {
        stopped = true;
    }

    /**
     * Runs the whole measurement on the calling thread and returns when it has reported.
     */
    void startMeasurement(final String ip, final int port, final int connections, final boolean ipv6, final String scenario, final boolean csv, final boolean download, final boolean upload) {
        stopped = false;
        final String server = System.getProperty("f2g.server");
        final URI serverUri = server == null || server.isEmpty() ? null : URI.create(server);
        this.host = serverUri == null ? ip : serverUri.getHost();
        this.port = serverUri == null ? port : serverUri.getPort();
        try {
            final Map<String, Object> result = new LinkedHashMap<>();
            final Map<Integer, Object> connectionStreamInfo = new TreeMap<>();
            result.put("connectionStreamInfo", connectionStreamInfo);
            final long startNs = System.nanoTime();
            result.put("rttTcp", rtt(startNs, connectionStreamInfo));
            if (download) {
                result.put("dl", throughput(true, connections, 1, downState, connectionStreamInfo));
            }
            if (upload) {
                result.put("ul", throughput(false, connections, 1 + connections, upState, connectionStreamInfo));
            }
            if (stopped) {
                throw new IOException("measurement stopped");
            }
            connector.onFullMeasurementResult(new ObjectMapper().writeValueAsString(result));
        } catch (Exception e) {
            e.printStackTrace();
            connector.onError();
        }
    }

    /**
     * rttCount requests on one kept-alive connection (id 0), each timed from writing it to reading
     * the whole answer.
     */
    private Map<String, Object> rtt(final long startNs, final Map<Integer, Object> connectionStreamInfo) throws IOException {
        try (Socket socket = new Socket(host, port)) {
            socket.setTcpNoDelay(true);
            connectionStreamInfo.put(0, streamInfo(socket));
            final InputStream in = socket.getInputStream();
            final OutputStream out = socket.getOutputStream();
            final byte[] request = ascii("GET /speed/ping HTTP/1.1\r\nHost: " + host + "\r\n\r\n");
            final List<Map<String, Object>> rtts = new ArrayList<>();
            final long[] values = new long[taskDesc.rttCount];
            final long phaseStart = System.nanoTime();
            int n = 0;
            while (n < taskDesc.rttCount && !stopped) {
                final long sent = System.nanoTime();
                out.write(request);
                out.flush();
                readBody(in, readHeader(in));
                values[n] = System.nanoTime() - sent;
                rtts.add(Map.of("rttNs", values[n], "timeNs", sent - startNs));
                n++;
                pingState.progress = (float) n / taskDesc.rttCount;
                connector.onIntermediateResult(new IntermediateMeasurementResult());
            }
            final Map<String, Object> result = new LinkedHashMap<>();
            result.put("durationNs", System.nanoTime() - phaseStart);
            result.put("numSent", n);
            result.put("numRequested", taskDesc.rttCount);
            result.put("rtts", rtts);
            result.put("connectionId", 0);
            final long[] rtt = Arrays.copyOf(values, n);
            putStats(result, "rtt", rtt);
            final long[] jitter = new long[Math.max(0, n - 1)];
            for (int i = 1; i < n; i++) {
                jitter[i - 1] = Math.abs(rtt[i] - rtt[i - 1]);
            }
            putStats(result, "jitter", jitter);
            return result;
        }
    }

    /**
     * One download or upload phase: each connection moves data until speedDurationNs has passed
     * or maxBytesPerConnection is reached, sampling its byte count every few milliseconds.
     */
    private Map<String, Object> throughput(final boolean download, final int connections, final int firstId, final SpeedMeasurementState.SpeedPhaseState state, final Map<Integer, Object> connectionStreamInfo) throws Exception {
        final List<Integer> connectionIds = new ArrayList<>();
        final Map<Integer, List<Map<String, Object>>> rawData = new TreeMap<>();
        final List<Socket> sockets = new ArrayList<>();
        try {
            for (int i = 0; i < connections; i++) {
                final Socket socket = new Socket(host, port);
                sockets.add(socket);
                connectionIds.add(firstId + i);
                rawData.put(firstId + i, new ArrayList<>());
                connectionStreamInfo.put(firstId + i, streamInfo(socket));
            }
            final long phaseStart = System.nanoTime();
            final AtomicReference<Exception> failure = new AtomicReference<>();
            final List<Thread> threads = new ArrayList<>();
            for (int i = 0; i < connections; i++) {
                final Socket socket = sockets.get(i);
                final List<Map<String, Object>> samples = rawData.get(firstId + i);
                final Thread thread = new Thread(() -> {
                    try {
                        if (download) {
                            download(socket, phaseStart, samples);
                        } else {
                            upload(socket, phaseStart, samples);
                        }
                    } catch (Exception e) {
                        failure.set(e);
                    }
                });
                threads.add(thread);
                thread.start();
            }
            for (final Thread thread : threads) {
                while (thread.isAlive()) {
                    thread.join(TICK_MS);
                    state.progress = Math.min(1f, (float) (System.nanoTime() - phaseStart) / taskDesc.speedDurationNs);
                    connector.onIntermediateResult(new IntermediateMeasurementResult());
                }
            }
            if (failure.get() != null) {
                throw failure.get();
            }
            state.progress = 1f;
            long bytes = 0;
            long durationNs = 0;
            for (final List<Map<String, Object>> samples : rawData.values()) {
                final Map<String, Object> last = samples.get(samples.size() - 1);
                bytes += (Long) last.get("bytes");
                durationNs = Math.max(durationNs, (Long) last.get("timeNs"));
            }
            final Map<String, Object> result = new LinkedHashMap<>();
            result.put("rawData", rawData);
            result.put("connectionIds", connectionIds);
            result.put("bps", durationNs == 0 ? 0 : (long) (bytes * 8 * 1e9 / durationNs));
            result.put("bytes", bytes);
            result.put("durationNs", durationNs);
            return result;
        } finally {
            for (final Socket socket : sockets) {
                socket.close();
            }
        }
    }

    private void download(final Socket socket, final long phaseStart, final List<Map<String, Object>> samples) throws IOException {
        final InputStream in = socket.getInputStream();
        final OutputStream out = socket.getOutputStream();
        out.write(ascii("GET /speed/download?bytes=" + taskDesc.maxBytesPerConnection + " HTTP/1.1\r\nHost: " + host + "\r\n\r\n"));
        out.flush();
        final long length = readHeader(in);
        final byte[] buffer = new byte[CHUNK];
        long bytes = 0;
        long sampledNs = 0;
        while (bytes < length && !stopped && System.nanoTime() - phaseStart < taskDesc.speedDurationNs) {
            final int read = in.read(buffer, 0, (int) Math.min(buffer.length, length - bytes));
            if (read < 0) {
                throw new EOFException("download ended after " + bytes + " of " + length + " bytes");
            }
            bytes += read;
            final long timeNs = System.nanoTime() - phaseStart;
            if (timeNs - sampledNs >= SAMPLE_NS) {
                samples.add(Map.of("bytes", bytes, "timeNs", timeNs));
                sampledNs = timeNs;
            }
        }
        samples.add(Map.of("bytes", bytes, "timeNs", System.nanoTime() - phaseStart));
    }

    /**
     * Sends a chunked body; the last sample holds the byte count the peer confirms having received.
     */
    private void upload(final Socket socket, final long phaseStart, final List<Map<String, Object>> samples) throws IOException {
        final InputStream in = socket.getInputStream();
        final OutputStream out = socket.getOutputStream();
        out.write(ascii("POST /speed/upload HTTP/1.1\r\nHost: " + host + "\r\nTransfer-Encoding: chunked\r\n\r\n"));
        final byte[] buffer = new byte[CHUNK];
        new Random().nextBytes(buffer);
        long bytes = 0;
        long sampledNs = 0;
        while (bytes < taskDesc.maxBytesPerConnection && !stopped && System.nanoTime() - phaseStart < taskDesc.speedDurationNs) {
            final int length = (int) Math.min(buffer.length, taskDesc.maxBytesPerConnection - bytes);
            out.write(ascii(Integer.toHexString(length) + "\r\n"));
            out.write(buffer, 0, length);
            out.write(ascii("\r\n"));
            bytes += length;
            final long timeNs = System.nanoTime() - phaseStart;
            if (timeNs - sampledNs >= SAMPLE_NS) {
                samples.add(Map.of("bytes", bytes, "timeNs", timeNs));
                sampledNs = timeNs;
            }
        }
        out.write(ascii("0\r\n\r\n"));
        out.flush();
        final long received = new ObjectMapper().readTree(readBody(in, readHeader(in))).get("bytes").asLong();
        samples.add(Map.of("bytes", received, "timeNs", System.nanoTime() - phaseStart));
    }

    /**
     * Reads an HTTP response head and returns its Content-Length (0 without one); a status other
     * than 2xx is an IOException.
     */
    private static long readHeader(final InputStream in) throws IOException {
        final ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
            final int b = in.read();
            if (b < 0) {
                throw new EOFException("connection closed in response head");
            }
            head.write(b);
        }
        final String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
        if (!lines[0].matches("HTTP/1\\.1 2\\d\\d.*")) {
            throw new IOException("measurement peer answered " + lines[0]);
        }
        long length = 0;
        for (final String line : lines) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Long.parseLong(line.substring(15).trim());
            }
        }
        return length;
    }

    private static byte[] readBody(final InputStream in, final long length) throws IOException {
        final byte[] body = in.readNBytes((int) length);
        if (body.length < length) {
            throw new EOFException("connection closed in response body");
        }
        return body;
    }

    /**
     * The connection as this client sees it; the peer's own view is not known here.
     */
    private static Map<String, Object> streamInfo(final Socket socket) {
        return Map.of("client", Map.of(
                "localIp", socket.getLocalAddress().getHostAddress(),
                "localPort", socket.getLocalPort(),
                "remoteIp", socket.getInetAddress().getHostAddress(),
                "remotePort", socket.getPort()));
    }

    /**
     * Min, max, average, median, standard deviation and variance of the values as prefix + "MinNs"
     * and so on; nothing for no values.
     */
    private static void putStats(final Map<String, Object> result, final String prefix, final long[] values) {
        if (values.length == 0) {
            return;
        }
        final long[] sorted = values.clone();
        Arrays.sort(sorted);
        final int n = sorted.length;
        final double avg = Arrays.stream(sorted).average().orElse(0);
        double var = 0;
        for (final long value : sorted) {
            var += (value - avg) * (value - avg) / n;
        }
        result.put(prefix + "MinNs", sorted[0]);
        result.put(prefix + "MaxNs", sorted[n - 1]);
        result.put(prefix + "AvgNs", Math.round(avg));
        result.put(prefix + "MedNs", n % 2 == 1 ? sorted[n / 2] : (sorted[n / 2 - 1] + sorted[n / 2]) / 2);
        result.put(prefix + "StdDevNs", Math.round(Math.sqrt(var)));
        result.put(prefix + "VarNs", Math.round(var));
    }

    private static byte[] ascii(final String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
