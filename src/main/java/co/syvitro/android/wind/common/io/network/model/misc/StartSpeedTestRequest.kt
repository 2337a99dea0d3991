/*
 * Holds a speedTestId with checkId and dayNum strings, all public vars, for the speed-test start
 * request built on BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class StartSpeedTestRequest(
    user: User? = WApplication.activeUser,

    var speedTestId: Long,
    var checkId: String,
    var dayNum: String

) : BaseRequest(user)
