/*
 * Default methods build a payload from the implementer's properties and log it as a +CONTENT view,
 * share or rate event. Each method copies opData into a new map and then writes the fixed keys.
 * Those keys overwrite same-named opData entries, while opData itself is left unchanged.
 */
package co.syvitro.opal.sdk.analytics.events.content

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit
import java.util.HashMap

@Keep
interface OpalContentEventsInterface {

    var opId: String

    var opType: String

    var opName: String?

    var opData: HashMap<String, Any>?

    @Keep
    fun logContentRateEvent(rating: Double) {

        // A fresh map per call keeps the added keys from leaking into opData between events.
        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        data["content_id"] = opId

        // A null opName writes nothing, so a content_name supplied through opData is kept.
        opName?.run {
            data["content_name"] = this
        }

        data["content_type"] = opType

        // The rating is stored as given with no range check; for example, 4.5 goes out as 4.5.
        data["rating"] = rating

        AnalyticsKit.getInstance().logEvent(
            "+CONTENT",
            "+CONTENT_RATE",
            data,
            false
        )

    }

    @Keep
    fun logContentShareEvent(opMethod: String) {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        data["content_id"] = opId

        opName?.run {
            data["content_name"] = this
        }

        data["content_type"] = opType

        data["method"] = opMethod

        AnalyticsKit.getInstance().logEvent(
            "+CONTENT",
            "+CONTENT_SHARE",
            data,
            false
        )

    }

    @Keep
    fun logContentViewEvent() {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        data["content_id"] = opId

        opName?.run {
            data["content_name"] = this
        }

        data["content_type"] = opType

        AnalyticsKit.getInstance().logEvent(
            "+CONTENT",
            "+CONTENT_VIEW",
            data,
            false
        )

    }

}
