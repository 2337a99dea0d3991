package co.syvitro.android.wind.f2g.event;

/**
 * Asks the screen behind a dialog to retry; type is the dialog type that asked.
 */
public class RetryEvent {

    public int type;

    public RetryEvent(int type) {
        this.type = type;
    }
}
