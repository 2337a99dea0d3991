package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

/**
 * Represent the [BalanceSummary] object
 */
class BalanceSummary : WModel() {

    /**
     * The voice balance summary items
     */
    var voice: ArrayList<BalanceSummaryItem>? = null
        /**
         * Private setter; the first and last helpers below return null when their list is null or
         * empty.
         */
        private set

    /**
     * The data balance summary items
     */
    var data: ArrayList<BalanceSummaryItem>? = null
        /**
         * Only the first data item is exposed; there is no matching last-data helper.
         */
        private set

    /**
     * The SMS balance summary items
     */
    var sms: ArrayList<BalanceSummaryItem>? = null
        private set

    /**
     * The first data balance value.
     * It can be null.
     */
    val firstData: BalanceSummaryItem?
        get() = data?.firstOrNull()

    /**
     * The first voice balance value.
     * It can be null.
     */
    val firstVoice: BalanceSummaryItem?
        get() = voice?.firstOrNull()

    /**
     * The last voice balance value.
     * It can be null.
     */
    val lastVoice: BalanceSummaryItem?
        get() = voice?.lastOrNull()

    /**
     * The first SMS balance value.
     * It can be null.
     */
    val firstSms: BalanceSummaryItem?
        get() = sms?.firstOrNull()

    /**
     * The last SMS balance value.
     * It can be null.
     */
    val lastSms: BalanceSummaryItem?
        get() = sms?.lastOrNull()
}
