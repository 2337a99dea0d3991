/*
 * Pairs a game id with a prize id in a request that passes its user to BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.loyalty

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class SelectSwPrizeRequest(
    user: User? = WApplication.activeUser,

    private var gameId: String,
    private var prizeId: String

) : BaseRequest(user)
