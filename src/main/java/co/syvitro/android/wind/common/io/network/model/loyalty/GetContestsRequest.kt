/*
 * Holds a language, a status and the paging values limit, offset and page for a contest-list
 * request built on BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.loyalty

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

/**
 * Only user has a default, so every caller must pass all five of the other values.
 */
class GetContestsRequest(
    user: User? = WApplication.activeUser,

    private var language: String,
    private var status: Int,
    private var limit: Int,
    private var offset: Int,
    private var page: Int

) : BaseRequest(user)
