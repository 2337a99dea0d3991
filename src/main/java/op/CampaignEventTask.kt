package op

import co.syvitro.opal.sdk.push.analytics.PushAnalyticsManager
import org.json.JSONObject

/**
 * Reports a campaign action (see ActionUri.action) with its data, on the executor.
 */
class CampaignEventTask(
    private val analyticsManager: PushAnalyticsManager,
    private val eventAction: String,
    private val data: JSONObject,
    private val campaignId: String
) : Function0<Unit> {

    override fun invoke() {
        analyticsManager.logCampaignEvent(eventAction, data, campaignId)
    }
}
