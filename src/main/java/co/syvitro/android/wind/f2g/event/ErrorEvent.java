/*
 * Wraps one WError in a public field set by the constructor.
 */
package co.syvitro.android.wind.f2g.event;

import co.syvitro.android.wind.f2g.model.WError;

public class ErrorEvent {

    public WError error;

    public ErrorEvent(WError error) {
        this.error = error;
    }

}
