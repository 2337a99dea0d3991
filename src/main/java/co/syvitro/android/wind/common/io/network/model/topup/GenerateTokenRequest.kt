/*
 * Holds an msisdn in a private field and hands BaseRequest the given user, defaulting to
 * WApplication.activeUser.
 */
package co.syvitro.android.wind.common.io.network.model.topup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class GenerateTokenRequest(user: User? = WApplication.activeUser, private var msisdn: String) : BaseRequest(user)
