/*
 * PayPal transaction reply; only Status and eTopupTransactionCode can be assigned from outside the
 * class.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class PayPalTransaction : WModel() {
    var TransactionID: String? = null
        private set
    var ErrorCode: String? = null
        private set
    var ErrorDesription: String? = null
        private set
    var PaymentID: String? = null
        private set
    var Status: String? = null
    var eTopupTransactionCode: String? = null

    /**
     * The getter returns true whatever value the setter stores.
     */
    override var isSuccess = true

    get() {
        return true
    }

    set(isSuccess) {
        field = isSuccess
    }
}
