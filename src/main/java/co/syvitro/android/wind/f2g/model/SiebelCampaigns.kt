package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * This class represents a list of Siebel campaigns
 */
class SiebelCampaigns: WModel() {

    //region variables

    var campaigns: ArrayList<SiebelCampaign>? = null

    //endregion



    //region public methods

    /**
     * Get number of available products
     *
     */
    fun getNumberOfAvailableProducts(): Int {
        // A null campaign list or a null product list adds zero. For example, lists of 2, null and
        // 3 give 5.
        return campaigns?.sumBy { it.products?.size ?: 0 } ?: 0
    }

    //endregion

}
