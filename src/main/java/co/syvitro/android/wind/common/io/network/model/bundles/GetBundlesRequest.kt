/*
 * Requests bundles, with a flag on whether top-up bundles are included. The user defaults to
 * WApplication.activeUser at construction.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class GetBundlesRequest(
    user: User? = WApplication.activeUser,
    private var includeTopUpBundles: Boolean
) : BaseRequest(user)
