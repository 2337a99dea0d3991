/*
 * Login request with msisdn and one-time code. It passes no user, so the caller username is
 * "anonymous".
 */
package co.syvitro.android.wind.common.io.network.model

class MsisdnLoginRequest(
    private var msisdn: String,
    private var otp: String,
    private var email: String?,
    private var newsLetterRegister: Boolean,
    private var createUser: Boolean
) : BaseRequest(user = null)
