/*
 * Carries a target msisdn and a bundle id. The sender is the given user, by default
 * WApplication.activeUser when the instance is built.
 */
package co.syvitro.android.wind.common.io.network.model.bundles

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class TreatsShareRequest(
    user: User? = WApplication.activeUser,
    private var msisdn: String,
    private var bundleId: String,
) : BaseRequest(user)
