package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Selected number data
 */
class SelectedNumber: WModel() {

    //region variables

    var expirationDateTime: String? = null
    /**
     * Both fields stay null until assigned, so callers must handle a missing number.
     */
    var msisdn: String? = null

    //endregion

}
