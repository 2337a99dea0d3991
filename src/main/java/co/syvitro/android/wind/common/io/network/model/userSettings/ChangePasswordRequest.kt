/*
 * Carries two password strings and passes the active user, unless another is given, to
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * Both passwords are plain Strings, so swapped arguments still compile; named arguments keep them
 * apart.
 */
class ChangePasswordRequest(user: User? = WApplication.activeUser, private var password: String, private var newPassword: String) : BaseRequest(user)
