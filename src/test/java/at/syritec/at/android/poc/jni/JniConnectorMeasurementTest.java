/*
 * Each test starts a loopback HTTP server on a free port, points the f2g.server property at it and
 * runs a full JniConnector measurement. The connector's callbacks record into atomic fields. The
 * assertions read those fields as soon as startMeasurement returns, so they rely on every callback
 * having fired by then. With SpeedEndpoints registered, the run must report consistent round-trip
 * and throughput figures; without them, it must end in an error with no result. Teardown clears
 * the property and stops both the server and its executor.
 */
package at.syritec.at.android.poc.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.syritec.nettest.nntool.android.speed.SpeedMeasurementState;
import at.syritec.nettest.nntool.android.speed.SpeedTaskDesc;

import com.sun.net.httpserver.HttpServer;
import com.zafaco.speed.JniSpeedMeasurementResult;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import localserver.SpeedEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A measurement through JniConnector against the local server's measurement peer on loopback:
 * 5 round trips and 2 connections moving at most 2 MB each way in at most 0.3 s per phase.
 */
@RunWith(RobolectricTestRunner.class)
public class JniConnectorMeasurementTest {
    /**
     * Runs the server's exchange handlers and is shut down after each test.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private HttpServer server;
    private final AtomicReference<JniSpeedMeasurementResult> result = new AtomicReference<>();
    private final AtomicBoolean error = new AtomicBoolean();
    private final AtomicInteger intermediateResults = new AtomicInteger();
    private final SpeedMeasurementState state = new SpeedMeasurementState();

    @After
    public void stopServer() {
        // Clearing the property keeps one test's server address from leaking into the next test.
        System.clearProperty("f2g.server");
        server.stop(0);
        executor.shutdownNow();
    }

    private void measure(final boolean withSpeedEndpoints) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        if (withSpeedEndpoints) {
            SpeedEndpoints.register(server);
        }
        server.start();
        // The port is read back from the bound address, since it is only known after binding.
        System.setProperty("f2g.server", "http://127.0.0.1:" + server.getAddress().getPort());

        final SpeedTaskDesc taskDesc = new SpeedTaskDesc();
        taskDesc.rttCount = 5;
        taskDesc.speedDurationNs = 300_000_000L;
        // 300_000_000 ns is 0.3 s per phase. 1L << 20 is 1,048,576 bytes per connection, which
        // with two connections caps a phase at 2 << 20 = 2,097,152 bytes.
        taskDesc.maxBytesPerConnection = 1L << 20;
        final JniConnector jniConnector = new JniConnector();
        jniConnector.setOnFullMeasurementResultCallback(result::set);
        jniConnector.setOnErrorCallback(() -> error.set(true));
        jniConnector.setOnIntermediateResultCallback(intermediate -> intermediateResults.incrementAndGet());
        // The test keeps this state object so it can check the final progress afterwards.
        jniConnector.shareMeasurementState(taskDesc, state, state.pingPhaseState, state.downloadPhaseState, state.uploadPhaseState);
        // The host and port the app's code names are replaced by the f2g.server setting.
        jniConnector.startMeasurement("measurement-server.example", 443, 2, false, null, false, true, true);
    }

    @Test
    public void reportsMeasuredRoundTripsAndThroughput() throws Exception {
        measure(true);

        assertFalse(error.get());
        final JniSpeedMeasurementResult measured = result.get();
        final JniSpeedMeasurementResult.RttTcpResult rtt = measured.getRttTcpResult();
        assertEquals(5, (int) rtt.getNumReceived());
        assertEquals(5, rtt.getSingleRtts().size());
        // Checks both that the round trips took measurable time and that min ≤ average ≤ max.
        assertTrue(rtt.getMinNs() > 0 && rtt.getMinNs() <= rtt.getAverageNs() && rtt.getAverageNs() <= rtt.getMaxNs());
        assertEquals(1, measured.getRttConnectionInfo().size());
        for (final JniSpeedMeasurementResult.BandwidthResult phase : new JniSpeedMeasurementResult.BandwidthResult[] {
                measured.getDownloadInfoList().get(0), measured.getUploadInfoList().get(0)}) {
            // The same checks run on the first download and the first upload phase.
            assertTrue(phase.getBytes() > 0 && phase.getBytes() <= 2 << 20);
            assertTrue(phase.getDurationNs() > 0);
            // The average must equal bits over seconds to within 1 bps. For example, 1,000,000
            // bytes in 200,000,000 ns gives 8,000,000 × 1e9 / 2e8 = 40,000,000 bps.
            assertEquals(phase.getBytes() * 8 * 1e9 / phase.getDurationNs(), phase.getThroughputAvgBps(), 1);
        }
        assertEquals(2, measured.getDownloadConnectionInfo().size());
        assertNotNull(measured.getDownloadConnectionInfo().get(0).getClient());
        assertEquals(2, measured.getUploadConnectionInfo().size());
        assertFalse(measured.getDownloadRawData().isEmpty());
        assertFalse(measured.getUploadRawData().isEmpty());
        // Only TCP round trips are measured in this run.
        assertNull(measured.getRttUdpResult());
        // A progress of exactly 1 means every phase finished.
        assertEquals(1f, state.getProgress(), 0);
        assertTrue(intermediateResults.get() >= 5);
    }

    @Test
    public void reportsAnErrorAndNoResultWhenThePeerRefusesTheMeasurement() throws Exception {
        // With no contexts registered, the server answers every request with 404.
        measure(false);

        assertTrue(error.get());
        assertNull(result.get());
    }
}
