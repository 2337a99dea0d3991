/*
 * Static entry points for the app: init returns the analytics kit only in the main process, and
 * the log calls forward to the AnalyticsKit instance.
 */
package co.syvitro.opal.sdk.analytics

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.util.Extensions
import kotlin.jvm.JvmStatic

object OpalAnalytics {
    @JvmStatic
    fun init(): TBOpalKit? {
        // Returns null when Opal.ctx is null or when running outside the main process.
        return Opal.ctx?.let {
            if(Extensions.isInMainProcess(it)) {
                return AnalyticsKit.getInstance()
            }

            return null
        }
    }

    @JvmStatic
    fun logEvent(category: String?, action: String?, data: HashMap<String, Any>?) {
        AnalyticsKit.getInstance().logEvent(category, action, data)
    }

    @JvmStatic
    fun logScreen(name: String?, data: HashMap<String, Any>?) {
        AnalyticsKit.getInstance().logScreen(name, data)
    }
}
