package at.syritec.at.android.poc.jni;

/**
 * Sent while a measurement runs, each time it has written new progress into the state shared
 * through JniConnector.shareMeasurementState.
 */
public class IntermediateMeasurementResult {
}
