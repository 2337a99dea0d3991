/*
 * Pairs a Status with a clearStatus flag, both public and set together by the only constructor.
 */
package co.syvitro.android.wind.f2g.event;

import co.syvitro.android.wind.f2g.model.Status;

public class StatusUpdateEvent {

    public Status status;

    public boolean clearStatus;

    public StatusUpdateEvent(Status status, boolean clearStatus) {
        this.status = status;
        this.clearStatus = clearStatus;
    }
}
