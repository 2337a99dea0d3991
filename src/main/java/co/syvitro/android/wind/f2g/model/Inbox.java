/*
 * Wraps the list of InboxMessage objects given to the constructor.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

public class Inbox extends WModel {

    private ArrayList<InboxMessage> messages;

    public Inbox(ArrayList<InboxMessage> messages) {
        this.messages = messages;
    }

    /**
     * Returns that very list, not a copy, so changes a caller makes are shared.
     */
    public ArrayList<InboxMessage> getInbox() {
        return messages;
    }
}
