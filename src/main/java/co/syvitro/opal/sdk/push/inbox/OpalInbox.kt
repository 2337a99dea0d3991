package co.syvitro.opal.sdk.push.inbox

import android.content.Intent
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.model.InboxMessage
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import op.CampaignOrigin

/**
 * The app's view of the push inbox: observers subscribe, get the stored messages and the result
 * of each fetch from the server.
 */
class OpalInbox private constructor() {

    private val observers = ArrayList<OpalInboxObserver>()

    /**
     * Reloads the stored messages and hands them to the observers.
     */
    fun updateMessages() {
        InboxManager.getInstance().updateInboxMessages()
    }

    internal fun updateMsgs(messages: ArrayList<InboxMessage>) {
        notifyObservers(messages, null)
    }

    /**
     * Runs on the main thread.
     */
    internal fun notifyObservers(messages: ArrayList<InboxMessage>, error: OpalError?) {
        for (observer in ArrayList(observers)) {
            observer.onInboxUpdate(messages, InboxManager.getInstance().serverTime, error)
        }
    }

    @Keep
    companion object {
        @JvmStatic
        var instance: OpalInbox? = null
            private set

        /**
         * Adds the observer and fetches the inbox; the observer gets the result.
         */
        @JvmStatic
        fun subscribeForInbox(observer: OpalInboxObserver) {
            val inbox = instance ?: OpalInbox().also { instance = it }
            if (!inbox.observers.contains(observer)) inbox.observers.add(observer)
            refresh()
        }

        @JvmStatic
        fun unsubscribe(observer: OpalInboxObserver) {
            instance?.observers?.remove(observer)
        }

        @JvmStatic
        fun refresh() {
            InboxManager.getInstance().fetchInbox(instance)
        }

        /**
         * Opens a message as a tap on its notification would: it is marked read and its action
         * runs.
         */
        @JvmStatic
        fun presentInboxMessage(message: InboxMessage) {
            val item = InboxItem.getInboxItem(message.itemID) ?: return
            val intent = Intent()
                .putExtra("notification_id", item.campaignID)
                .putExtra("opal_source", CampaignOrigin.INBOX)
                .putExtra("url", item.contentValues.getAsString("url"))
                .putExtra("Id", message.itemID)
                .putExtra("op_action_type", item.actionType)
                .putExtra("op_action", item.contentValues.getAsString("action"))
                .putExtra("user", item.user?.userID)
                .putExtra("extras", item.extra)
                .putExtra("inbox", true)
                .putExtra("op_read", message.read)
            ActionHandler(Opal.ctx!!, intent).execute()
        }
    }
}
