package at.syritec.nettest.shared.berec.collector.api.v1.dto.measurement.brief;

/**
 * One measurement in the results list of a certified measurement. The app reads none of its fields.
 */
public class BriefMeasurementResponse {
}
