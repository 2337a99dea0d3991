/*
 * PayPal token reply whose error fields are read-only outside the class.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import com.google.gson.annotations.SerializedName

class PayPalToken : WModel() {
    var token: String? = null
    var ErrorCode: String? = null
        private set
    var ErrorDesription: String? = null
        private set
    var Status: String? = null
    /**
     * Gson maps the JSON key PaymentID to this field.
     */
    @SerializedName("PaymentID")
    var paymentID: String? = null
    var fraudMessage: String? = null

    /**
     * Reads report true whatever value is assigned; the setter only stores the backing field.
     */
    override var isSuccess = true

    get() {
        return true
    }

    set(isSuccess) {
        field = isSuccess
    }
}
