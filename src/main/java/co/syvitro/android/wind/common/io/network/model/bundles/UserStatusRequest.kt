/*
 * Carries the checkUnlimited flag as given. The user defaults to WApplication.activeUser, read at
 * construction.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UserStatusRequest(
    user: User? = WApplication.activeUser,
    private var checkUnlimited: Boolean
) : BaseRequest(user)
