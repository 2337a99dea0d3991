/*
 * Strips a private username header from each OkHttp request, sends it, and recovers from a 401 by
 * logging the named user in again. For a non-OTP user found by that username, it runs a
 * credentials login and then a mobile login synchronously. It then updates the stored user, and
 * the active one if they match, and replays the request with the new token as its Cookie header.
 * OTP users and rejected credentials logins are logged out instead. retryCount in the companion
 * object is shared by every instance and thread, changed inside a lock on the companion, and reset
 * here only when a replayed request returns 2xx.
 */
package co.syvitro.android.wind.f2g.io.network

import android.util.Base64
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.picasso.PicassoContentProvider
import co.syvitro.android.wind.common.util.NotificationHelper
import co.syvitro.android.wind.common.util.getAuthToken
import co.syvitro.android.wind.f2g.activity.MainActivity
import co.syvitro.android.wind.f2g.util.helper.UserHelper
import co.syvitro.support.utils.helper.LogHelper
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Logs the current retry count at error level on every request.
        LogHelper.with(SessionInterceptor::class.java).e("intercept", (retryCount).toString())
        var request = chain.request()
        var userName = ""
        // the username arrives Base64-encoded in a private header that is stripped before sending
        try {
            // A missing or invalid header makes decode throw. The exception is swallowed and
            // userName stays empty, which later skips re-login.
            val header = request.header(USERNAME_HEADER)
            val data = Base64.decode(header, Base64.NO_WRAP or Base64.URL_SAFE)
            userName = String(data, Charset.forName("UTF-8"))
        } catch (e: Exception) {
        }

        val requestBuilder = request.newBuilder()
        requestBuilder.removeHeader(USERNAME_HEADER)
        // Captured from the original request. Removing a header leaves the URL unchanged, and the
        // 401 checks below match against it.
        val url = request.url()
        request = requestBuilder.build()
        var response = chain.proceed(
                request
        )

        // The lock serialises concurrent 401 handling, so only one thread at a time logs in and
        // updates retryCount.
        if (response.code() == 401) synchronized(Companion) {
            // Only the service host outside the excluded profile path is retried. retryCount
            // values 0, 1 and 2 pass, so once three attempts have raised it to 3, later 401s are
            // returned unchanged.
            if(url
                        .toString()
                        .contains("https://www.telco.example")
                    && !url
                    .toString()
                    .contains("https://www.telco.example/mpay/getUserProfileAndTariffsMobile")
                    && retryCount <= 2) {
                var user: User? = null
                // A blank username or an unknown user leaves user null, and the 401 is returned as
                // is.
                if (!userName.isBlank()) {
                    user = UserHelper.getUserWithUsername(PicassoContentProvider.autoContext, userName)
                }
                if(user != null) {
                    if(!user.isOTP) {
                        // The attempt is counted before the login call, so a failed or throwing
                        // attempt still uses up a retry. execute() runs on the interceptor thread,
                        // and an IOException propagates out of intercept.
                        retryCount++
                        val credentialsResponse = RequestManager.service
                                .cCredentialsLogin(
                                        CredentialsLoginRequest(
                                                user.userName,
                                                user.decryptedPassword!!
                                        )
                                ).execute()
                        if(credentialsResponse.isSuccessful) {
                            val refreshedToken = credentialsResponse.getAuthToken()
                            val mobileLoginResponse = RequestManager.service
                                    .cMobileLogin(
                                            refreshedToken,
                                            MobileLoginRequest(false)
                                    ).execute()
                            // If the mobile login fails or has no body, nothing else happens and
                            // the original 401 is returned.
                            if(mobileLoginResponse.isSuccessful) {
                                var loggedInUser = mobileLoginResponse.body()

                                if(loggedInUser != null) {
                                    if(loggedInUser.isSuccess) {
                                        loggedInUser.userToken = refreshedToken
                                        loggedInUser.password = user.decryptedPassword!!
                                        NotificationHelper
                                                .showNotificationForUser(
                                                        PicassoContentProvider.autoContext,
                                                        loggedInUser,
                                                        loggedInUser.competitionMessage
                                                )

                                        loggedInUser.loginType = 0

                                        // With no active user the left side is null, so this is
                                        // true only when the logged-in user's encryptedMSISDN is
                                        // also null.
                                        val isActiveUser = (WApplication.activeUser?.encryptedMSISDN
                                                ?: null) == loggedInUser.encryptedMSISDN

                                        if(isActiveUser) {
                                            WApplication.activeUser = loggedInUser
                                            RequestManager
                                                    .loginOpalUser(
                                                            loggedInUser.encryptedMSISDN,
                                                            "credentials"
                                                    )
                                        }
                                        // The directory entry is written for every successful
                                        // login, flagged with whether it is the active user.
                                        UserHelper.addUserToUserDirectory(
                                                PicassoContentProvider.autoContext,
                                                loggedInUser,
                                                isActiveUser
                                        )
                                    }
                                    // The replay happens whenever the body is non-null, even if
                                    // isSuccess was false. The 401 response is closed first so its
                                    // connection is released before proceeding again.
                                    response.close()
                                    response = chain.proceed(intercept(request, refreshedToken))
                                    val statusCode = response.code()
                                    // Only a 2xx replay resets the counter; any other status keeps
                                    // the attempt counted.
                                    if (statusCode in 200..299) {
                                        retryCount = 0
                                    }
                                }
                            }
                        } else {
                            // A rejected credentials login logs the user out with REASON_401, and
                            // the 401 is returned.
                            UserHelper.logoutOTP(PicassoContentProvider.autoContext, MainActivity.REASON_401)
                        }
                    } else {
                        // OTP users are not re-logged in here; they are logged out with
                        // REASON_401_OTP without using up a retry.
                        UserHelper.logoutOTP(PicassoContentProvider.autoContext, MainActivity.REASON_401_OTP)
                    }
                }
            }
        }
        return response
    }

    /**
     * Copies the request. For the same URLs retried above and a non-blank cookie, it replaces any
     * Cookie header with the given value; other requests are copied unchanged.
     */
    fun intercept(request: Request, cookie: String?): Request {
        val build = request.newBuilder()
        val url = request.url()
        if ((url.toString().contains("https://www.telco.example") && !url.toString().contains("https://www.telco.example/mpay/getUserProfileAndTariffsMobile"))
                && cookie != null && !cookie.isBlank()) {
            build.removeHeader("Cookie")
            build.addHeader("Cookie", cookie)
        }

        return build.build()
    }

    companion object {
        /**
         * Read and removed in intercept; a request sent without this header cannot trigger
         * re-login.
         */
        const val USERNAME_HEADER = "trbu"

        /**
         * Counts attempts across all requests and instances, not per request.
         */
        var retryCount = 0
    }
}
