/*
 * Carries a latitude and a longitude as Strings, both public vars, for a speeds request built on
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class RetrieveSpeedsRequest(
    user: User? = WApplication.activeUser,

    var latitude: String,
    var longitude: String

) : BaseRequest(user)
