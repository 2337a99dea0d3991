/*
 * Keeps a file string and its filetype in two private fields and passes the user, by default the
 * active one, to BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class SetProfileImageRequest(user: User? = WApplication.activeUser, private var file: String,
                             private var filetype: String) : BaseRequest(user)
