/*
 * Wraps invitation content together with eligibility data, links and a token, all nullable and
 * publicly writable.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class CreateInvitationResponse : WModel() {
    var content: CreateInvitationContent? = null
    var notEligibleUserMessages: ArrayList<String>? = null
    var rafTcLink: String? = null
    var sharedIdUrl: String? = null
    var token: String? = null
    /**
     * Nullable, so an unset value stays distinct from false.
     */
    var userEligible: Boolean? = null
}
