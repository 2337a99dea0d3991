package at.syritec.nettest.android.sdk.config;

/**
 * The controller service the measurement agent registers with and requests measurements from.
 */
public class MeasurementAgentConfiguration {

    private final String controllerServiceUrl;

    public MeasurementAgentConfiguration(final String controllerServiceUrl) {
        this.controllerServiceUrl = controllerServiceUrl;
    }

    public String getControllerServiceUrl() {
        return controllerServiceUrl;
    }
}
