/*
 * Pairs an msisdn with an otp and passes a null user to BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.io.network.model.BaseRequest

class ValidateOtpCachedRequest(private var msisdn: String, private var otp: String) : BaseRequest(null)
