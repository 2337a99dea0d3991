/*
 * Describes one retail product by its id, type, optional name and brand, price, currency and
 * optional extra data map. It also gives the product the retail event calls of
 * OpalRetailInterface. Each logging method here only forwards its arguments to the interface's
 * default implementation, so the event content is built there.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep

import java.util.Currency
import java.util.HashMap

@Keep
class OpalRetailItem(override var opId: String, override var opType: String, override var opName: String? = null,
                     override var opBrand: String? = null, override var opPrice: Double, override var opCurrency: Currency,
                     override var opData: HashMap<String, Any>? = null):OpalRetailInterface {
    @Keep
    override fun logAddToCartEvent(opQuantity: Double) {
        super.logAddToCartEvent(opQuantity)
    }

    @Keep
    override fun logAddToWishListEvent() {
        super.logAddToWishListEvent()
    }

    @Keep
    override fun logProductRateEvent(opRating: Double) {
        super.logProductRateEvent(opRating)
    }

    @Keep
    override fun logProductShareEvent(method: String) {
        super.logProductShareEvent(method)
    }

    @Keep
    override fun logProductViewEvent() {
        super.logProductViewEvent()
    }

    @Keep
    override fun logPurchaseEvent(opQuantity: Double, opCompleted: Boolean, opVoucherCode: String?) {
        super.logPurchaseEvent(opQuantity, opCompleted, opVoucherCode)
    }
}
