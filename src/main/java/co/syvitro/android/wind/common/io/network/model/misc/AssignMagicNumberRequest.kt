/*
 * Carries an Int index and an msisdn string in a request whose user, if not given, is
 * WApplication.activeUser at construction time.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class AssignMagicNumberRequest(
    user: User? = WApplication.activeUser,

    private var index: Int,
    private var msisdn: String

) : BaseRequest(user)
