/*
 * Logs +RETAIL start-checkout and complete-checkout events built from opData plus currency,
 * total_price and item_count. Both methods build identical payloads and differ only in the event
 * tag.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit

@Keep
interface OpalCheckoutInterface : OpaRetailsEventsInterface {

    var itemCount: Long

    var totalPrice: Double

    @Keep
    fun logCompleteCheckoutEvent() {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        // currencyCode gives the ISO 4217 code; for example, a Currency for euros yields "EUR".
        val currency = opCurrency.currencyCode

        data["currency"] = currency

        // totalPrice and itemCount are passed through unchanged, and nothing checks them against
        // each other or against zero.
        data["total_price"] = totalPrice

        data["item_count"] = itemCount

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+COMPLETE_CHECKOUT",
            data,
            false
        )

    }

    @Keep
    fun logStartCheckoutEvent() {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["total_price"] = totalPrice

        data["item_count"] = itemCount

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+START_CHECKOUT",
            data,
            false
        )

    }

}
