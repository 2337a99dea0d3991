/*
 * Because user comes first with a default, omitting it requires naming profile, as in
 * ProfilingRequest(profile = value).
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class ProfilingRequest(user: User? = WApplication.activeUser, private var profile: String) : BaseRequest(user)
