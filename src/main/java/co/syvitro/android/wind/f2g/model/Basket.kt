package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Represent the [Basket] object
 *
 * @param value                 The basket value
 * @param unitOfMeasurement     The value unit of measurement (MB,Minutes)
 * @param unitOfMeasurementSymbol     The value unit symbol of measurement (MB,Minutes)
 * @param expiryDate            The basket expiration date
 *
 *
 * @see BalanceSummaryItem
 */
class Basket : WModel() {

    /**
     * Unlike BalanceSummaryItem.value, this is non-null and stays 0.0 when it is never set.
     */
    var value: Double = 0.toDouble()
        private set

    var unitOfMeasurement: String? = null
        private set

    var unitOfMeasurementSymbol: String? = null
        private set

    var expiryDate: String? = null
        private set

}
