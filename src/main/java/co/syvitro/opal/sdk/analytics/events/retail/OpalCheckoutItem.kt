/*
 * Plain holder of checkout values; opData defaults to null, in which case only the three fixed
 * keys are sent.
 */
package co.syvitro.opal.sdk.analytics.events.retail

import androidx.annotation.Keep
import java.util.Currency
import java.util.HashMap

@Keep
open class OpalCheckoutItem(
    override var opCurrency: Currency,
    override var totalPrice: Double,
    override var itemCount: Long,
    override var opData: HashMap<String, Any>? = null
) : OpalCheckoutInterface
