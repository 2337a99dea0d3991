/*
 * Acts on one bundle by id for the user, who defaults to WApplication.activeUser. Both flags
 * default to true but are nullable, so null can be passed explicitly.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class BundleActionsRequest(
    user: User? = WApplication.activeUser,
    private var id: String,
    private var checkRemainingBalance: Boolean? = true,
    private var syncActivation: Boolean? = true
) : BaseRequest(user)
