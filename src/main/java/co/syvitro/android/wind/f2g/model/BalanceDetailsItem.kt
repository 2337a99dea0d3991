/*
 * Describes one balance detail entry and turns its destinationColor string into an Android color
 * int, falling back to a resource color when that fails.
 */
package co.syvitro.android.wind.f2g.model

import android.content.Context
import android.graphics.Color

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R

class BalanceDetailsItem : WModel() {
    var id: Int? = null
        private set

    var balance: BalanceSummaryItem? = null
        private set

    var durationDescription: String? = null
        private set

    var destinationColor: String? = null
        private set

    var closestExpirationInfo: BalanceSummaryItem? = null
        private set

    var balanceCategory: String? = null
        private set

    /**
     * Publicly writable, and BalanceDestination's balanceType setter copies its value into each of
     * its items.
     */
    var balanceType: Int = 0

    var balanceCategoryDescription: String? = null
        private set

    fun getColor(context: Context): Int {
        return try {
            // Any exception thrown while parsing, such as for an unknown color string, leads to
            // the turquoise fallback.
            Color.parseColor(destinationColor)
        } catch (e: Exception) {
            context.resources.getColor(R.color.turquoise)
        }

    }
}
