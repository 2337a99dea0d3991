package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * This class represents a Siebel campaign
 */
class SiebelCampaign: WModel() {

    //region variables

    var campaignId: String? = null
    /**
     * When products are totalled, a null list counts as zero products.
     */
    var products: ArrayList<Product>? = null
    var expirationDate: String? = null

    //endregion

}
