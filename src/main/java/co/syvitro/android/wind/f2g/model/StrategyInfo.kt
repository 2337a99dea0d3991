/*
 * Holds the text and icon strings for an offer strategy, all nullable.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class StrategyInfo : WModel() {
    var modalDescription: String ?= null

    var mobileSmallOfferIcon : String ?= null

    val largeOfferIcon : String ?= null
}
