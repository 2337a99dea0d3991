/*
 * Holds the per-session event counter and campaign id set that AnalyticsKit reads. It registers
 * itself for session callbacks on first use and resets both values when a session is invalidated.
 */
package co.syvitro.opal.sdk.analytics

import co.syvitro.opal.sdk.lifecycle.TBOpalSession
import co.syvitro.opal.sdk.lifecycle.TBOpalSessionCallbacks

internal object AnalyticsSession : TBOpalSessionCallbacks {
    var eventSequence = 0
    var campaignIds = HashSet<String>()

    init {
        TBOpalSession.registerTBOpalSessionCallbacks(this)
    }

    override fun onSessionCreated(sessionID: String) {
    }

    override fun onSessionInvalidated(sessionID: String) {
        eventSequence = 0
        campaignIds = HashSet()
    }
}
