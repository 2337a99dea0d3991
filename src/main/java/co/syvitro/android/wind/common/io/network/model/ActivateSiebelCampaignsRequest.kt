/*
 * Request model carrying a response flag, product id and campaign id. The user defaults to
 * WApplication.activeUser, read when each instance is built.
 */
package co.syvitro.android.wind.common.io.network.model

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User

class ActivateSiebelCampaignsRequest(
    user: User? = WApplication.activeUser,
    private var response: Boolean,
    private var productId: String,
    private var campaignId: String,
) : BaseRequest(user)
