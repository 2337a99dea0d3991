package at.syritec.nettest.android.sdk.config;

/**
 * Address of a measurement server. The measurement peer is otherwise named by the controller.
 */
public class MeasurementServerConfiguration {

    private final String host;
    private final int port;
    private final boolean tls;

    public MeasurementServerConfiguration(final String host, final int port, final boolean tls) {
        this.host = host;
        this.port = port;
        this.tls = tls;
    }
}
