package co.syvitro.opal.sdk.push.inbox

import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.util.TBOpalExecutor
import org.json.JSONObject

/**
 * Fetches the inbox, stores it and hands the stored messages, or the error, to the inbox's
 * observers on the main thread.
 */
internal class FetchInboxTask(private val inbox: OpalInbox?, private val inboxManager: InboxManager) :
    Function0<Unit>, InboxManager.InboxCallback {

    override fun invoke() {
        PushRequestManager.getInstance().fetchInbox(this)
    }

    override fun onSuccess(`object`: JSONObject) {
        InboxManager.handleSyncResponse(inboxManager, `object`)
        val messages = inboxManager.loadMessages()
        TBOpalExecutor.runOnMainThread(Runnable { inbox?.notifyObservers(messages, null) })
    }

    override fun onError(error: OpalError) {
        TBOpalExecutor.runOnMainThread(Runnable { inbox?.notifyObservers(ArrayList(), error) })
    }
}
