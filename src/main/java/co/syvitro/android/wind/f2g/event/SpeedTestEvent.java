/*
 * Wraps one SpeedTest in a public field assigned by the sole constructor.
 */
package co.syvitro.android.wind.f2g.event;

import co.syvitro.android.wind.common.model.SpeedTest;

public class SpeedTestEvent {

    public SpeedTest speedTest;

    public SpeedTestEvent(SpeedTest speedTest) {
        this.speedTest = speedTest;
    }
}
