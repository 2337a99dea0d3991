package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * This class represents a source
 */
class Source: WModel() {

    //region variables

    var amount: Double = 0.0
    /**
     * amount is never null, so a missing value reads as 0.0.
     */
    var label: String? = null
    var source: String? = null

    //endregion

}
