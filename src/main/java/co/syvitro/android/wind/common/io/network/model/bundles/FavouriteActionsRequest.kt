/*
 * Carries a list of bundle ids for the user, which defaults to WApplication.activeUser when the
 * instance is built.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class FavouriteActionsRequest(
    user: User? = WApplication.activeUser,
    private var bundlesIds: ArrayList<String>
) : BaseRequest(user)
