package at.syritec.nettest.nntool.android.speed;

/**
 * What one speed measurement does; read by the measurement through JniConnector.shareMeasurementState.
 */
public class SpeedTaskDesc {

    /** Round trips measured in the ping phase. */
    public int rttCount = 10;

    /** Length of each of the download and upload phases. */
    public long speedDurationNs = 5_000_000_000L;

    /** Most bytes one connection moves in one throughput phase; a phase that reaches it ends early. */
    public long maxBytesPerConnection = 64L << 20;
}
