package co.syvitro.opal.sdk.push.inbox

import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.io.PushRequestManager
import org.json.JSONObject

/**
 * The SDK's own inbox sync (app open, push kit start): stores the fetched inbox and refreshes any
 * subscribed observers. A failed fetch is left for the next sync.
 */
internal class FetchInboxInternalTask : Function0<Unit>, InboxManager.InboxCallback {

    override fun invoke() {
        PushRequestManager.getInstance().fetchInbox(this)
    }

    override fun onSuccess(`object`: JSONObject) {
        InboxManager.handleSyncResponse(InboxManager.getInstance(), `object`)
        OpalInbox.instance?.updateMessages()
    }

    override fun onError(error: OpalError) {
    }
}
