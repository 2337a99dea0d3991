package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter

/**
 * Represent the [BalanceSummaryItem] object
 *
 * @param destination           The balance destination (Data,Voice,SMS)
 * @param value                 The balance value
 * @param unitOfMeasurement     The value unit of measurement (MB,Minutes)
 * @param unlimited             True is the value is unlimited
 * @param formatedValue         The formated balance value (1GB).If the value is unlimited
 * then this value will also be unlimited.
 */
class BalanceSummaryItem : WModel() {

    /**
     * The balance destination (Data,Voice,SMS)
     */
    var destination: String? = null
        private set
    /**
     * The balance value expiry date
     */
    var expiryDate: String? = null
        private set
    /**
     * The formated balance value (1GB).If the value is unlimited
     */
    var formattedValue: String? = null
        private set
    /**
     * The value unit of measurement (MB,Minutes)
     */
    var unitOfMeasurement: String? = null
        private set
    /**
     * The value unit of measurement Symbol (MB,Minutes)
     */
    var unitOfMeasurementSymbol: String? = null
        private set
    /**
     * The balance value
     */
    val value: Double? = 0.0
    /**
     * True is the value is unlimited
     */
    val unlimited: Boolean? = false

    /**
     * Return a representation of the value in megabytes if possible
     *
     * @return  The data in megabytes.
     */
    val customFormattedValue: String get() {
        val formatData: String
        // A null value is treated as 0.0, so a missing value formats the same as an explicit zero.
        val data: Double = when {value != null -> value
            else -> 0.0
        }
        // Only the numeric value goes to the formatter. unitOfMeasurement and unlimited are not
        // read here, so an unlimited item still shows its number.
        formatData = BalanceFormatter.formatData(data).toString()
        return formatData
    }
}
