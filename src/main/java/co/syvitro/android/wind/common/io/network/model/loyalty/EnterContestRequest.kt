/*
 * Packs a contest id and an entry count into a request that also carries a user through
 * BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.loyalty

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class EnterContestRequest(
    user: User? = WApplication.activeUser,

    private var contestId: String,
    private var entries: Long

) : BaseRequest(user)
