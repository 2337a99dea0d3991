/*
 * Logs "+APP_OPENED" and "+APP_CLOSED" app events through AnalyticsKit when activities start and
 * stop, but only while the kit is available. AnalyticsKit.initialize registers the single instance
 * with TBOpalActivityLifecycleCallbacks.
 */
package co.syvitro.opal.sdk.analytics

import androidx.annotation.Keep
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.lifecycle.TBOpalActivityLifecycleInterface
import co.syvitro.opal.sdk.lifecycle.TBOpalLifecycleObj
import co.syvitro.opal.sdk.util.helper.Logger

class TBOpalAnalyticsActivityLifecycle : TBOpalActivityLifecycleInterface {
    @Keep
    companion object {
        private const val logTag = "TBOpalAnalyticsActivityLifecycle"

        private var instance: TBOpalAnalyticsActivityLifecycle? = null

        fun getInstance(): TBOpalAnalyticsActivityLifecycle {
            if (instance == null) {
                instance = TBOpalAnalyticsActivityLifecycle()
            }
            return instance!!
        }
    }

    override fun onActivityStarted(opLifecycle: TBOpalLifecycleObj) {
        // Only a start flagged as an app open logs anything, so moving between activities adds no
        // event. On an app open the push kit, if present, also fetches its inbox.
        if (opLifecycle.isAppOpen) {
            Logger.internal().e(logTag, "onActivityStarted is Enabled " + AnalyticsKit.getInstance().isAvailable)

            if (AnalyticsKit.getInstance().isAvailable) {
                AnalyticsKit.getInstance().logAppEvent("NO_CATEGORY", "+APP_OPENED", null)
                // Fetch inbox
                (TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?)?.fetchInboxInternal()
            }
        }
    }

    override fun onActivityStopped(opLifecycle: TBOpalLifecycleObj) {
        // Mirrors the start handler: only a stop flagged as an app close is logged.
        if (opLifecycle.isAppClose) {
            if (AnalyticsKit.getInstance().isAvailable) {
                AnalyticsKit.getInstance().logAppEvent("NO_CATEGORY", "+APP_CLOSED", null)
            }
        }
    }
}
