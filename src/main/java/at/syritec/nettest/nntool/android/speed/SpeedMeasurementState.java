package at.syritec.nettest.nntool.android.speed;

/**
 * Progress of a running measurement, shared with the measurement through
 * JniConnector.shareMeasurementState, which writes it while the measurement runs.
 */
public class SpeedMeasurementState {

    public final PingPhaseState pingPhaseState = new PingPhaseState();
    public final SpeedPhaseState downloadPhaseState = new SpeedPhaseState();
    public final SpeedPhaseState uploadPhaseState = new SpeedPhaseState();

    /**
     * Overall progress from 0 to 1, each of the three phases weighing the same.
     */
    public float getProgress() {
        return (pingPhaseState.progress + downloadPhaseState.progress + uploadPhaseState.progress) / 3;
    }

    public static class PingPhaseState {
        public volatile float progress;
    }

    public static class SpeedPhaseState {
        public volatile float progress;
    }
}
