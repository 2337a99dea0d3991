/*
 * Passes null to BaseRequest, so no user is attached; all four strings must be supplied.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.io.network.model.BaseRequest

class CompleteRemindPasswordRequest(private var msisdn: String, private var username: String, private var otp: String,
                                    private var password: String) : BaseRequest(null)
