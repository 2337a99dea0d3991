/*
 * Holds five nullable text fields of invitation content, all publicly writable and null by
 * default.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class CreateInvitationContent : WModel() {
    var description: String? = null
    var referrerWelcomeText: String? = null
    var referrerWelcomeTitle: String? = null
    var segmentOffer: String? = null
    var twitterShareText: String? = null
}
