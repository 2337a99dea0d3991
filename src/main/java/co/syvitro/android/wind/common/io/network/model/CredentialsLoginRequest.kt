/*
 * Carries a username and password; the base request's user stays null.
 */
package co.syvitro.android.wind.common.io.network.model

class CredentialsLoginRequest(
    private var username: String?,
    private var password: String?
) : BaseRequest(user = null)
