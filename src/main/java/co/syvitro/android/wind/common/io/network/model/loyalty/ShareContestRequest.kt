/*
 * Holds a contest id and a channel string for a share request; if user is omitted, it falls back
 * to WApplication.activeUser.
 */
package co.syvitro.android.wind.common.io.network.model.loyalty

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ShareContestRequest(
    user: User? = WApplication.activeUser,

    private var contestId: String,
    private var channel: String

) : BaseRequest(user)
