/*
 * Turns a prize's raw quantity and validity strings into display values: a unit-converted number,
 * an icon resource, a formatted amount and a prompt. getPrompt combines getFormattedBalance, which
 * rests on processedQuantity, with quantityLabel and getFormattedDuration.
 */
package co.syvitro.android.wind.f2g.model

import android.content.Context
import android.text.TextUtils

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter

class Prize : WModel() {
    var id: String? = null
    var type: String = ""
    var quantity: String? = null
    var quantityLabel: String? = null
    var validity: String? = null
    var description: String? = null
    var onnet: Boolean = false
    var gameId: String? = null

    /**
     * Converts by type. DATA bytes become megabytes, so "5242880" gives 5.0. CALL seconds become
     * minutes, so "120" gives 2.0. SMS and FLAMES are returned unchanged.
     */
    val processedQuantity: Double
        get() {
            try {
                when (type) {
                    "DATA" -> return java.lang.Double.parseDouble(quantity!!) / (1024 * 1024)
                    "CALL" -> return java.lang.Double.parseDouble(quantity!!) / 60
                    "SMS" -> return java.lang.Double.parseDouble(quantity!!)
                    "FLAMES" -> return java.lang.Double.parseDouble(quantity!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Unknown types and null or unparsable quantities end here as 0.0.
            return 0.0
        }

    val resource: Int
        get() {
            when (type) {
                "DATA" -> return R.drawable.ic_mb_large
                "CALL" -> return R.drawable.ic_minutes_large
                "SMS" -> return R.drawable.ic_sms_large
            }
            // Any other type, FLAMES included, gets -1 rather than a drawable id.
            return -1
        }


    fun getFormattedBalance(context: Context): String? {
        val balance = processedQuantity
        // Zero, negative or unconverted amounts give null, so callers must handle a missing
        // balance.
        if (balance > 0) {
            when (type) {
                "SMS" -> return String.format(
                    "%1s %2s",
                    BalanceFormatter.formatData(balance).toString(),
                    "SMS"
                )
                "DATA" -> return String.format(
                    "%1s %2s",
                    BalanceFormatter.formatData(balance).toString(),
                    "MB"
                )
                "CALL" -> return String.format(
                    "%1s%2s",
                    BalanceFormatter.formatData(balance).toString(),
                    "'"
                )
                "FLAMES" -> return String.format(
                    "%1s %2s",
                    BalanceFormatter.formatData(balance).toString(),
                    " FLAMES"
                )
            }
        }
        return null
    }

    fun getPrompt(context: Context): String? {
        var balance = getFormattedBalance(context)
        // The label is appended after a balance, or stands alone when there is no balance.
        if (!TextUtils.isEmpty(quantityLabel)) {
            balance = if (balance == null) quantityLabel else balance + " " + quantityLabel
        }
        // With a duration, the result is the balance, the localized word_for string and the
        // duration. Without one, it is just the balance, which may be null.
        return if (!TextUtils.isEmpty(getFormattedDuration(context))) {
            (if (balance == null) "" else "$balance ") + context.getString(R.string.word_for) + " " + getFormattedDuration(context)
        } else balance
    }

    fun getFormattedDuration(context: Context): String? {
        var days = 0
        try {
            val ms = java.lang.Long.parseLong(validity!!)
            // Validity is in milliseconds. Integer division by a day's 86400000 truncates, so
            // 172800000 gives 2 and anything under a day gives 0.
            days = (ms / 86400000).toInt()
        } catch (e: Exception) {
        }

        // Zero days, including a missing or unparsable validity, returns null; exactly 1 selects
        // the singular day string.
        return if (days > 0) {
            String.format(
                "%1s %2s", days.toString(), context.getString(
                    if (days == 1)
                        R.string.day
                    else
                        R.string.days
                )
            )
        } else null
    }
}
