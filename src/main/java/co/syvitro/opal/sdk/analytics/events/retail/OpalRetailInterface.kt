/*
 * Default methods log +RETAIL product events for one item: view, wish list, cart, rate, share and
 * purchase. Each method builds a new map from opData and then writes currency, item_id, item_type
 * and item_price, plus item_name and item_brand when they are set. It then adds its own extra
 * keys, so the fixed keys replace same-named opData entries while opData stays unchanged. The item
 * properties are read at call time, so changing opPrice between calls affects only later events.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import co.syvitro.opal.sdk.analytics.AnalyticsKit

@Keep
interface OpalRetailInterface : OpaRetailsEventsInterface {

    var opId: String

    var opType: String

    var opName: String?

    var opBrand: String?

    var opPrice: Double

    @Keep
    fun logAddToCartEvent(quantity: Double) {

        val data = hashMapOf<String, Any>()

        // Copying first is what lets the following writes take priority; for example, opData
        // {item_price=0, promo=x} with opPrice 9.99 sends item_price=9.99 and promo=x.
        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["item_id"] = opId

        // A null name or brand adds no key, leaving any same-named opData value in place.
        opName?.run {
            data["item_name"] = this
        }

        data["item_type"] = opType

        opBrand?.run {
            data["item_brand"] = this
        }

        data["item_price"] = opPrice

        // quantity is a Double, so fractional amounts such as 0.5 pass through as they are.
        data["quantity"] = quantity

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+ADD_TO_CART",
            data,
            false
        )

    }

    /**
     * Same base payload as the cart event, without quantity.
     */
    @Keep
    fun logAddToWishListEvent() {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["item_id"] = opId

        opName?.run {
            data["item_name"] = this
        }

        data["item_type"] = opType

        opBrand?.run {
            data["item_brand"] = this
        }

        data["item_price"] = opPrice

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+ADD_TO_WISHLIST",
            data,
            false
        )

    }

    /**
     * The rating is sent as given, with no range check.
     */
    @Keep
    fun logProductRateEvent(rating: Double) {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["item_id"] = opId

        opName?.run {
            data["item_name"] = this
        }

        data["item_type"] = opType

        opBrand?.run {
            data["item_brand"] = this
        }

        data["item_price"] = opPrice

        data["rating"] = rating

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PRODUCT_RATE",
            data,
            false
        )

    }

    /**
     * Adds the caller's method string under the method key, on top of the base item keys.
     */
    @Keep
    fun logProductShareEvent(method: String) {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["item_id"] = opId

        opName?.run {
            data["item_name"] = this
        }

        data["item_type"] = opType

        opBrand?.run {
            data["item_brand"] = this
        }

        data["item_price"] = opPrice

        data["method"] = method

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PRODUCT_SHARE",
            data,
            false
        )

    }

    /**
     * The plain base payload, with no extra keys.
     */
    @Keep
    fun logProductViewEvent() {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["item_id"] = opId

        opName?.run {
            data["item_name"] = this
        }

        data["item_type"] = opType

        opBrand?.run {
            data["item_brand"] = this
        }

        data["item_price"] = opPrice

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PRODUCT_VIEW",
            data,
            false
        )

    }

    /**
     * A purchase adds quantity and success, and adds reason only when it is non-null; for example,
     * (2.0, false, "declined") adds quantity=2.0, success=false and reason=declined.
     */
    @Keep
    fun logPurchaseEvent(opQuantity: Double, opSuccess: Boolean, opReason: String?) {

        val data = hashMapOf<String, Any>()

        opData?.run {
            data.putAll(this)
        }

        val currency = opCurrency.currencyCode

        data["currency"] = currency

        data["item_id"] = opId

        opName?.run {
            data["item_name"] = this
        }

        data["item_type"] = opType

        opBrand?.run {
            data["item_brand"] = this
        }

        data["item_price"] = opPrice

        data["quantity"] = opQuantity

        data["success"] = opSuccess

        // A null reason adds nothing, so a reason key taken from opData would still go out.
        opReason?.run {
            data["reason"] = this
        }

        AnalyticsKit.getInstance().logEvent(
            "+RETAIL",
            "+PURCHASE",
            data,
            false
        )

    }

}
