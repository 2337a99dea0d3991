/*
 * Analytics kit contract: a sequence value, campaign ids that may come back null, default app
 * event logging, and an init that returns the kit or null.
 */
package co.syvitro.opal.sdk.kit.iface

import androidx.annotation.Keep
import co.syvitro.opal.sdk.kit.TBOpalKit
import org.json.JSONObject

interface AnalyticsInterface : BaseKitInterface {
    val sequence: Int

    fun addCampaignId(campaignId: String)

    fun getCampaignIds(): HashSet<String>?

    fun logDefaultAppEvent(action: String, extra: JSONObject?)

    fun init(): TBOpalKit?

    @Keep
    companion object {
        const val EVENT_CATEGORY_DEFAULT = "NO_CATEGORY"
    }
}
