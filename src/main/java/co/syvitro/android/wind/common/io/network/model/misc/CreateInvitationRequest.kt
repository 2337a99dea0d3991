/*
 * Carries an msisdn and an email for an invitation request built on BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * Both fields are nullable, and nothing here requires that either one be set.
 */
class CreateInvitationRequest(
    user: User? = WApplication.activeUser,

    private var msisdn: String?,
    private var email: String?

) : BaseRequest(user)
