/*
 * Builds JSON bodies on top of RequestManager.baseRequest, posts them and records each outcome in
 * the sync status of the push gateway or inbox items involved. Push opt-in and opt-out share one
 * path that adds the gateway's stored values and the current messaging token. Read and delete
 * marks share another path that batches items into one "items" array under a per-call field name.
 * The single instance comes from getInstance. Every method except updateInboxItems posts on the
 * calling thread and uses the response post returns.
 */
package co.syvitro.opal.sdk.push.io

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.io.EndPoints
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.inbox.InboxManager
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the push kit's requests: push opt-in, inbox fetch and inbox read/delete marks.
 */
class PushRequestManager private constructor() {

    fun enablePush(pushGateway: PushGateway) {
        sendPushGateway(EndPoints.ENABLE_PUSH_MESSAGING_URL, pushGateway)
    }

    fun disablePush(pushGateway: PushGateway) {
        sendPushGateway(EndPoints.DISABLE_PUSH_MESSAGING_URL, pushGateway)
    }

    /**
     * The gateway is marked pending before the post. It ends OK when post returns a response and
     * False when it returns null. With no messaging token the "token" key is left out, because
     * JSONObject.put with a null value removes the key.
     */
    private fun sendPushGateway(url: String, pushGateway: PushGateway) {
        val body = RequestManager.baseRequest()
        RequestManager.putValues(body, pushGateway.contentValues)
        body.put("token", TBOpalManager.instance.currentApplication.messagingToken?.token)
        pushGateway.setStatusPending()
        if (RequestManager.post(url, body) != null) pushGateway.setStatusOK() else pushGateway.setStatusFalse()
    }

    /**
     * Asks for the device's and the active user's inbox. The answer goes to the callback on the
     * calling thread.
     */
    internal fun fetchInbox(callback: InboxManager.InboxCallback) {
        // Only the active user's id is added to the base request. When no user is active, the key
        // is absent.
        val body = RequestManager.baseRequest()
            .put("userID", TBOpalManager.instance.currentApplication.activeUserUserId)
        val response = RequestManager.post(EndPoints.GET_INBOX_URL, body)
        // A null response is the only failure signal. Either way exactly one callback method runs,
        // before fetchInbox returns.
        if (response != null) callback.onSuccess(response) else callback.onError(OpalError("Inbox could not be fetched"))
    }

    fun sendReadStatus(items: ArrayList<InboxItem>?) {
        sendStatus(EndPoints.READ_INBOX_ITEM_URL, items, "readAt")
    }

    fun sendDeletedStatus(items: ArrayList<InboxItem>?) {
        sendStatus(EndPoints.DELETE_INBOX_ITEM_URL, items, "deletedAt")
    }

    /**
     * Marks the items as not yet synced and sends their read times from the executor.
     */
    fun updateInboxItems(items: ArrayList<InboxItem>) {
        // The items are marked unsynced before the send is queued. They stay that way unless
        // sendStatus later gets a response and sets them OK.
        for (item in items) item.setStatusFalse()
        TBOpalExecutor.submit(TBOpalRunnable(TAG, "updateInboxItems") { sendReadStatus(items) })
    }

    private fun sendStatus(url: String, items: ArrayList<InboxItem>?, field: String) {
        // A null or empty list sends nothing and leaves every status unchanged.
        if (items.isNullOrEmpty()) return
        val array = JSONArray()
        for (item in items) {
            val user = item.user
            // Each item becomes one entry. An item with a user is sent as owner "user" with its
            // userID; without a user it is sent as owner "device", and the null userID drops the
            // key. The field value comes from the item's stored long, so a missing readAt or
            // deletedAt drops that key too.
            array.put(JSONObject()
                .put("campaignID", item.campaignID)
                .put(field, item.contentValues.getAsLong(field))
                .put("owner", if (user != null) "user" else "device")
                .put("userID", user?.userID))
        }
        // The whole batch goes in one request, so every item gets the same outcome.
        val sent = RequestManager.post(url, RequestManager.baseRequest().put("items", array)) != null
        for (item in items) {
            if (sent) item.setStatusOK() else item.setStatusFalse()
        }
    }

    @Keep
    companion object {
        private const val TAG = "PushRequestManager"

        /**
         * Created when the companion is loaded; all callers share this one instance.
         */
        private val instance = PushRequestManager()

        @JvmStatic
        fun getInstance(): PushRequestManager = instance
    }
}
