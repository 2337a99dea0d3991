/*
 * Holds a phone number, an offer id and a newStrategy flag for a click-to-call request built on
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ClickToCallRequest(
    user: User? = WApplication.activeUser,

    private var phoneNumber: String,
    private var offerId: String,
    private var newStrategy: Boolean

) : BaseRequest(user)
