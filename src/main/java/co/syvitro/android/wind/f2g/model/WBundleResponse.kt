/*
 * Models the bundle API response with the overdraft balance and bundle, flags for more and
 * giga-button offers, promo text and optional data-jump details.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import com.google.gson.annotations.SerializedName

/**
 * Object model for bundle response from API.
 */
class WBundleResponse : WModel() {
    /**
     * Read from the JSON key balance; it starts at 0.0 but may be null.
     */
    @SerializedName(value = "balance")
    var overdraftBalance: Double? = 0.0

    /**
     * Read from the JSON key overdraft.
     */
    @SerializedName(value = "overdraft")
    var overdraftBundle: WINDBundle? = null

    val hasMoreBundle = false

    val hasGigaButton = false

    val promoGroupOffer: String? = null

    val promoOffer: String? = null

    var dataJump : DataJumpResponse? = null
}
