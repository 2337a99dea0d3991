/*
 * Logs a +GENERIC/+SEARCH event whose payload is opData plus the query.
 */
package co.syvitro.opal.sdk.analytics.events.generic

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit
import java.util.HashMap

@Keep
class OpalSearchItem(override var opQuery: String, opData: HashMap<String, Any>? = null) :
    OpalGenericEventItem(opData), OpalSearchInterface {

    override fun logEvent() {

        // The query is written into opData itself rather than a copy, so the caller's map keeps
        // the query key after the call.
        if (opData == null) {
            opData = hashMapOf()
        }

        opData!!["query"] = opQuery

        AnalyticsKit.getInstance().logEvent(
            "+GENERIC",
            "+SEARCH",
            opData,
            false
        )

    }

}
