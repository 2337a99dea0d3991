/*
 * Wraps a required email string and forwards the user, WApplication.activeUser by default, to
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ChangeEmailRequest(user: User? = WApplication.activeUser, private var email: String) : BaseRequest(user)
