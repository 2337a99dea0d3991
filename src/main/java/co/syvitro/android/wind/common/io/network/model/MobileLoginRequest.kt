package co.syvitro.android.wind.common.io.network.model

/**
 * Second step of a login, sent with the Cookie of the first; otp tells an OTP login from a
 * credentials login.
 */
class MobileLoginRequest(
    private var otp: Boolean
) : BaseRequest(user = null)
