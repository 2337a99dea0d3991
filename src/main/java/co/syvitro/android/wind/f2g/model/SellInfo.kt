/*
 * Carries the offer content of a status response: texts, icons, disclaimer, button data and offer
 * identifiers.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * sellInfo class of status response
 */
class SellInfo: WModel() {

    //region variables

    val title: String = ""
    val subTitle: String = ""
    val ribonTitle: String = ""
    val ribonSubtitle: String = ""
    val largeOfferIcon: String = ""
    /**
     * The five fields above are read-only and default to an empty string, while the fields from
     * here on start null and have private setters, so other code can only read them.
     */
    var smallOfferIcon: String? = null
        private set
    var mobileSmallOfferIcon: String? = null
        private set
    var disclaimerTitle: String? = null
        private set
    var disclaimerSubtitle: String? = null
        private set
    var buttonLabel: String? = null
        private set
    var buttonUrl: String? = null
        private set
    var clarificationsUrl: String? = null
        private set
    var strategyOfferId: String? = null
        private set
    var offerIdRule: String? = null
        private set

    //endregion

}
