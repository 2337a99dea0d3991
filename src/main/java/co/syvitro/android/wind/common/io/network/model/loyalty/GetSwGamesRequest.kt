/*
 * Carries a language plus limit, offset and page values for a games request; unlike
 * GetContestsRequest, it has no status value.
 */
package co.syvitro.android.wind.common.io.network.model.loyalty

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class GetSwGamesRequest(
    user: User? = WApplication.activeUser,

    private var language: String,
    private var limit: Int,
    private var offset: Int,
    private var page: Int

) : BaseRequest(user)
