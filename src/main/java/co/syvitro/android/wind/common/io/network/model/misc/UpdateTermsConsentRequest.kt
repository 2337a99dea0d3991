/*
 * Pairs a speedTestId with a termsConsent flag, both public vars, for a request built on
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UpdateTermsConsentRequest(
    user: User? = WApplication.activeUser,

    var speedTestId: Long,
    var termsConsent: Boolean

) : BaseRequest(user)
