/*
 * Carries one required code string and passes the user, the active user unless given, to
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.topup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ScratchCardRechargeRequest(user: User? = WApplication.activeUser, private var code: String) : BaseRequest(user)
