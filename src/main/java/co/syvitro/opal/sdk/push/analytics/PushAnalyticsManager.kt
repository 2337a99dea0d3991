/*
 * Reports push campaign events. logEvent builds a JSON object holding the origin's name and hands
 * logCampaignEvent to TBOpalExecutor. On the executor, logCampaignEvent sends one Event
 * synchronously through RequestManager.logEventsInOpal.
 */
package co.syvitro.opal.sdk.push.analytics

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import op.CampaignOrigin
import op.PushAnalyticsEvent
import org.json.JSONObject

/**
 * Reports what happens to push campaigns (received, opened, actions run) as events of type
 * "push" under the campaign's id.
 */
class PushAnalyticsManager private constructor() {

    fun logEvent(event: PushAnalyticsEvent, origin: CampaignOrigin?, campaignId: String?) {
        val data = JSONObject()
        // With no origin, the data stays an empty JSON object.
        if (origin != null) data.put("origin", origin.name)
        try {
            // A failed submit is logged as an uninitialized SDK, and the event is dropped.
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "logEvent") { logCampaignEvent(event.action, data, campaignId) })
        } catch (e: Exception) {
            Logger.external().e(TAG, "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * Runs on the executor.
     */
    internal fun logCampaignEvent(action: String, data: JSONObject, campaignId: String?) {
        val events = ArrayList<Event>()
        // A null campaignId is sent as "NO_CAMPAIGN".
        events.add(Event(action, data, "NO_CATEGORY", "push", campaignId ?: "NO_CAMPAIGN"))
        // The list holds one event, and logEventsInOpal sets its status from the server's answer.
        RequestManager.getInstance().logEventsInOpal(events)
    }

    @Keep
    companion object {
        val TAG = "PushAnalyticsManager"

        val instance = PushAnalyticsManager()
    }
}
