package at.syritec.nettest.shared.berec.collector.api.v1.dto;

/**
 * Base of the collector's request DTOs. It adds no fields of its own that the app reads.
 */
public class BasicRequest {
}
