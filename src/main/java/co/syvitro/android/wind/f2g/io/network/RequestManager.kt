/*
 * Funnels every backend call through one shared Retrofit service built on a shared OkHttp client,
 * and reduces each reply to a WModel. Public methods only build the request body and pick the
 * service call, then hand the typed Observable to send or deliver, which do all threading, caching
 * and listener dispatch. Login flows chain three calls with flatMap: the login step, then
 * mobileLogin, which stores the user, then status, which saves and may publish the status; a
 * failure at any step skips the rest. A reply that arrives but reports failure travels down a
 * chain as ModelException, and deliver unwraps it to the server's WError. The client, the service,
 * the main-thread scheduler and the single instance are created once in the companion and shared
 * by every call.
 */
package co.syvitro.android.wind.f2g.io.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.ActivateSiebelCampaignsRequest
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnValidityCheckRequest
import co.syvitro.android.wind.common.io.network.model.bundles.BundleActionsRequest
import co.syvitro.android.wind.common.io.network.model.bundles.FavouriteActionsRequest
import co.syvitro.android.wind.common.io.network.model.bundles.GetBundlesRequest
import co.syvitro.android.wind.common.io.network.model.bundles.TreatsShareRequest
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.io.network.model.loyalty.SelectSwPrizeRequest
import co.syvitro.android.wind.common.io.network.model.misc.ClickToCallRequest
import co.syvitro.android.wind.common.io.network.model.misc.CreateInvitationRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveScheduleInfoRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveWindStoresRequest
import co.syvitro.android.wind.common.io.network.model.misc.StartSpeedTestRequest
import co.syvitro.android.wind.common.io.network.model.misc.SubmitFormNewStrategyRequest
import co.syvitro.android.wind.common.io.network.model.misc.UpdateSpeedTestStatusRequest
import co.syvitro.android.wind.common.io.network.model.misc.UpdateTermsConsentRequest
import co.syvitro.android.wind.common.io.network.model.topup.GenerateTokenRequest
import co.syvitro.android.wind.common.io.network.model.topup.ScratchCardRechargeRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangeEmailRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangePasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.CompleteRemindPasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.InitiateRemindPasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.NewsletterRegistrationRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ProfilingRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.SetProfileImageRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.UpdateCommunicationStatusRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ValidateOtpCachedRequest
import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.NotificationHelper
import co.syvitro.android.wind.common.util.getAuthToken
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent
import co.syvitro.android.wind.f2g.model.BundlesZip
import co.syvitro.android.wind.f2g.model.UserStatus
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.UserHelper
import co.syvitro.opal.sdk.Opal
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * The app's calls to the operator backend. Each method builds the request, sends it with the
 * user's session (Cookie = the stored login token, trbu = the Base64 username that
 * SessionInterceptor reads and strips), and hands the answer to the listener on the main thread:
 * onSuccess for a model with success true, onError otherwise. The request starts at once; the
 * returned Observable replays the result and is only for binding to a screen.
 */
class RequestManager private constructor() {

    //region Login

    fun loginWithStatus(context: Context?, username: String?, password: String?, listener: ResponseListener?): Observable<WModel> =
        loginWithStatus(context, username, password, false, -1, listener)

    /**
     * Credentials login, then mobile login with its token, then the status. The widget variant
     * stores the refreshed user without making it the active one and tags the status with the
     * widget id.
     */
    fun loginWithStatus(context: Context?, username: String?, password: String?, widget: Boolean, widgetId: Int, listener: ResponseListener?): Observable<WModel> {
        // With widget true, setActive and post are both false, so a widget refresh leaves the
        // active user, notifications and the sticky status event untouched. The user and its
        // latest status are still saved. The password is passed on so mobileLogin can store it
        // with the user.
        val observable = service.credentialsLogin(CredentialsLoginRequest(username, password))
            .flatMap { mobileLogin(context, it, password, false, !widget) }
            .flatMap { status(context, it, widgetId, !widget) }
        // Errors are tagged with the username as typed, not one read from a user object, plus the
        // widget id, so the caller can tell which login or widget failed.
        return deliver(context, observable, listener, username, widgetId)
    }

    /**
     * No user exists yet, so no token or encoded name is sent, and send tags any error with a null
     * username.
     */
    fun msisdnValidityCheck(context: Context?, msisdn: String, listener: ResponseListener?): Observable<WModel> =
        send(context, null, service.msisdnValidityCheck(MsisdnValidityCheckRequest(msisdn)), listener)

    /**
     * OTP login, then mobile login and the status, as loginWithStatus does for credentials.
     */
    fun msisdnLogin(context: Context?, msisdn: String, otp: String, email: String?, newsletter: Boolean, createUser: Boolean, listener: ResponseListener?): Observable<WModel> {
        // An OTP login has no password, so null is stored. otp true makes mobileLogin set
        // loginType 1, and setActive and post are always true here.
        val observable = service.msisdnLogin(MsisdnLoginRequest(msisdn, otp, email, newsletter, createUser))
            .flatMap { mobileLogin(context, it, null, true, true) }
            .flatMap { status(context, it, -1, true) }
        // Before login the msisdn is the only identity, so errors are tagged with it as the
        // username.
        return deliver(context, observable, listener, msisdn, -1)
    }

    /**
     * Like the two calls below, this runs before any session exists, so no token or encoded name
     * is sent and errors carry a null username.
     */
    fun initiateRemindPassword(context: Context?, msisdn: String, listener: ResponseListener?): Observable<WModel> =
        send(context, null, service.initiateRemindPassword(InitiateRemindPasswordRequest(msisdn)), listener)

    fun validateOtpCached(context: Context?, msisdn: String, otp: String, listener: ResponseListener?): Observable<WModel> =
        send(context, null, service.validateOtpCached(ValidateOtpCachedRequest(msisdn, otp)), listener)

    fun completeRemindPassword(context: Context?, msisdn: String, username: String, otp: String, password: String, listener: ResponseListener?): Observable<WModel> =
        send(context, null, service.completeRemindPassword(CompleteRemindPasswordRequest(msisdn, username, otp, password)), listener)

    //endregion

    //region Status

    fun getStatus(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        deliver(context, status(context, user, -1, true), listener, user?.userName, -1)

    /**
     * post is false, so a widget refresh never fires the sticky event that the screens react to.
     * The status is still saved as the user's latest, which the widgets read.
     */
    fun getStatusWidget(context: Context?, user: User, widgetId: Int, listener: ResponseListener?): Observable<WModel> =
        deliver(context, status(context, user, widgetId, false), listener, user.userName, widgetId)

    /**
     * Refreshes the status for the screens that read the sticky StatusUpdateEvent.
     */
    fun updateStatus(context: Context?, user: User?): Observable<WModel> =
        deliver(context, status(context, user, -1, true), null, user?.userName, -1)

    //endregion

    //region Bundles

    /**
     * The bundle groups and the favourite ids, fetched together into one BundlesZip.
     */
    fun getBundles(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> {
        // deliver applies subscribeOn to the zipped result, so both calls are subscribed on the
        // same IO thread. Retrofit's default RxJava adapter is synchronous, so they run one after
        // the other, and zip emits once both have answered.
        val observable = Observable.zip(
            service.getBundles(user?.userToken, encodedUserName(user), GetBundlesRequest(user, true))!!,
            service.getFavoriteBundles(user?.userToken, encodedUserName(user), BaseRequest(user))!!
        ) { bundles, favourites ->
            if (!bundles.isSuccess) throw ModelException(bundles)
            // Bundles are checked first, so when both calls report failure, the listener gets the
            // bundles error. Either failure discards the other reply.
            if (!favourites.isSuccess) throw ModelException(favourites)
            val zip = BundlesZip()
            zip.userBundles = bundles
            zip.favouriteBundles = favourites
            // The cast widens the zip's result to WModel, so deliver takes it like any single
            // reply.
            zip as WModel
        }
        // If either request throws, zip ends with that error, and deliver turns it into a WError.
        return deliver(context, observable, listener, user?.userName, -1)
    }

    /**
     * From here on, user-bound calls pass the token and the encoded name beside the body. send
     * tags errors with user.userName, which is null when user is null.
     */
    fun activateBundle(context: Context?, user: User?, onlineBundleId: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.activateBundle(user?.userToken, encodedUserName(user), BundleActionsRequest(user, onlineBundleId)), listener)

    fun deactivateBundle(context: Context?, user: User?, onlineBundleId: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.deactivateBundle(user?.userToken, encodedUserName(user), BundleActionsRequest(user, onlineBundleId)), listener)

    fun addBundleToFavorites(context: Context?, user: User?, onlineBundleIds: ArrayList<String>, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.addBundleToFavorites(user?.userToken, encodedUserName(user), FavouriteActionsRequest(user, onlineBundleIds)), listener)

    fun removeBundleFromFavorites(context: Context?, user: User?, onlineBundleIds: ArrayList<String>, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.removeBundleFromFavorites(user?.userToken, encodedUserName(user), FavouriteActionsRequest(user, onlineBundleIds)), listener)

    fun countdown(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.countdown(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun getGigaButtonBonusBundles(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.getGigaButtonBonusBundles(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun getMoreBundles(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.getMoreBundles(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun dataJumpAvailability(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.dataJumpAvailability(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun retrieveNewTopUpInfo(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.retrieveNewTopUpInfo(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun profiling(context: Context?, user: User?, type: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.profiling(user?.userToken, encodedUserName(user), ProfilingRequest(user, type)), listener)

    /**
     * The target URL comes from the Requests constants and the language from the application, so
     * no user or session goes with it.
     */
    fun bonus2All(context: Context?, type: String?, listener: ResponseListener?): Observable<WModel> =
        send(context, null, service.bonus2All(Requests.BONUS2ALL_URL, type, WApplication.language), listener)

    //endregion

    //region Loyalty

    fun getActiveSwGames(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.getActiveSwGames(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    /**
     * Null ids are sent as empty strings, because the request takes non-null values.
     */
    fun selectSwPrize(context: Context?, user: User?, gameId: String?, prizeId: String?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.selectSwPrize(user?.userToken, encodedUserName(user), SelectSwPrizeRequest(user, gameId ?: "", prizeId ?: "")), listener)

    fun getTreats(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.treatsList(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun shareTreat(context: Context?, user: User?, msisdn: String, onlineBundleId: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.treatsShare(user?.userToken, encodedUserName(user), TreatsShareRequest(user, msisdn, onlineBundleId)), listener)

    /**
     * Null product and campaign ids become empty strings, as in selectSwPrize.
     */
    fun activateCampaign(context: Context?, user: User?, productId: String?, campaignId: String?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.activateSiebelCampaigns(user?.userToken, encodedUserName(user), ActivateSiebelCampaignsRequest(user, true, productId ?: "", campaignId ?: "")), listener)

    //endregion

    //region Settings

    fun getCommunicationStatus(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.getCommunicationStatus(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun updateCommunicationStatus(context: Context?, user: User?, commWind: Boolean, noCommThirdParty: Boolean, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.updateCommunicationStatus(user?.userToken, encodedUserName(user), UpdateCommunicationStatusRequest(user, commWind, noCommThirdParty)), listener)

    /**
     * A null user or msisdn sends an empty msisdn instead of failing. The last field is always
     * empty.
     */
    fun registerForNewsletter(context: Context?, user: User?, email: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.newsletterRegistration(user?.userToken, encodedUserName(user), NewsletterRegistrationRequest(user, email, user?.msisdn ?: "", "")), listener)

    fun changeEmail(context: Context?, user: User?, email: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.changeEmail(user?.userToken, encodedUserName(user), ChangeEmailRequest(user, email)), listener)

    fun changePassword(context: Context?, user: User?, password: String, newPassword: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.changePassword(user?.userToken, encodedUserName(user), ChangePasswordRequest(user, password, newPassword)), listener)

    fun setProfileImage(context: Context?, user: User?, file: String, filetype: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.setProfileImage(user?.userToken, encodedUserName(user), SetProfileImageRequest(user, file, filetype)), listener)

    /**
     * The msisdn is taken from the user, not passed in by the caller.
     */
    fun createInvitation(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.createInvitation(user?.userToken, encodedUserName(user), CreateInvitationRequest(user, user?.msisdn, null)), listener)

    //endregion

    //region Offers, top-up, stores

    fun submitFormNewStrategy(context: Context?, user: User?, offerId: String?, name: String, surname: String, phone: String, city: String,
                              street: String, streetNumber: String, postCode: String, contact: Boolean, directories: Boolean,
                              listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.submitFormNewStrategy(user?.userToken, encodedUserName(user),
            SubmitFormNewStrategyRequest(user, offerId ?: "", name, surname, phone, city, street, streetNumber, postCode, contact, directories)), listener)

    /**
     * The offer and msisdn fall back to empty strings. The flag is always true from this method.
     */
    fun clickToCall(context: Context?, user: User?, offerId: String?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.clickToCall(user?.userToken, encodedUserName(user), ClickToCallRequest(user, user?.msisdn ?: "", offerId ?: "", true)), listener)

    fun getSiebelCampaigns(context: Context?, user: User?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.getSiebelCampaigns(user?.userToken, encodedUserName(user), BaseRequest(user)), listener)

    fun generateToken(context: Context?, user: User?, msisdn: String?, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.generateToken(user?.userToken, encodedUserName(user), GenerateTokenRequest(user, msisdn ?: "")), listener)

    /**
     * The top-up amounts and payment pages of the number that the token was generated for.
     */
    fun getUserProfileAndTariffsMobile(context: Context?, msisdn: String?, token: String?, listener: ResponseListener?): Observable<WModel> {
        // The body is built by hand rather than from a request class, because this endpoint gets
        // only the number and the token from generateToken, not the session fields.
        val body = JsonObject()
        body.addProperty("msisdn", msisdn)
        body.addProperty("token", token)
        // MPAY_URL is passed as the full target, not a path under BASE_URL. No user is given, so
        // errors carry a null username.
        return send(context, null, service.getUserProfileAndTariffsMobile(MPAY_URL, body), listener)
    }

    /**
     * The scratch code is sent as entered; any check on it happens on the server.
     */
    fun scratchCardRecharge(context: Context?, user: User?, code: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.scratchCardRecharge(user?.userToken, encodedUserName(user), ScratchCardRechargeRequest(user, code)), listener)

    /**
     * Only the body carries the user; no token or encoded name goes with this call.
     */
    fun retrieveWindStores(context: Context?, user: User?, latitude: Double, longitude: Double, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.retrieveWindStores(RetrieveWindStoresRequest(user, latitude, longitude)), listener)

    //endregion

    //region Speed test

    fun updateTermsConsent(context: Context?, user: User?, speedTestId: Long, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.updateTermsConsent(user?.userToken, encodedUserName(user), UpdateTermsConsentRequest(user, speedTestId, true)), listener)

    /**
     * speedTestId ties the schedule to the test whose terms were consented to through
     * updateTermsConsent.
     */
    fun retrieveScheduleInfo(context: Context?, user: User?, speedTestId: Long, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.retrieveScheduleInfo(user?.userToken, encodedUserName(user), RetrieveScheduleInfoRequest(user, speedTestId)), listener)

    /**
     * checkId and dayNum are passed through as strings, untouched.
     */
    fun startSpeedTest(context: Context?, user: User?, speedTestId: Long, checkId: String, dayNum: String, listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.startSpeedTest(user?.userToken, encodedUserName(user), StartSpeedTestRequest(user, speedTestId, checkId, dayNum)), listener)

    /**
     * The caller supplies the full URL and the language, and no session is sent.
     */
    fun retrieveSpeedTestResults(context: Context?, url: String?, lang: String?, listener: ResponseListener?): Observable<WModel> =
        send(context, null, service.retrieveSpeedTestResults(url, lang), listener)

    /**
     * Status and the two UUIDs go through unchanged, so the caller must keep them matched to the
     * test started by startSpeedTest.
     */
    fun updateSpeedTestStatus(context: Context?, user: User?, speedTestId: Long, status: String, agentUuid: String, testUuid: String, dayNum: String,
                              listener: ResponseListener?): Observable<WModel> =
        send(context, user, service.updateSpeedTestStatus(user?.userToken, encodedUserName(user),
            UpdateSpeedTestStatusRequest(user, speedTestId, status, agentUuid, testUuid, dayNum)), listener)

    //endregion

    //region Plumbing

    /**
     * Second login step: takes the token from the first step's Set-Cookie, fetches the user and
     * stores it with that token. A failed first step ends the chain with its error.
     */
    private fun mobileLogin(context: Context?, response: Response<GenericLoginResponse>, password: String?, otp: Boolean, setActive: Boolean): Observable<User?> {
        // A non-2xx first step never yields a token, so the chain stops here. mobileLogin's
        // Observable is never created, and status is never called.
        if (!response.isSuccessful) {
            // The error body is parsed as a login reply to recover the server's own error. Gson
            // returns null for a null body, and a body that cannot be parsed lands in the catch.
            val model = try {
                Gson().fromJson(response.errorBody()?.string(), GenericLoginResponse::class.java)
            } catch (e: Exception) {
                null
            }
            // A parsed model reaches the listener as the server's WError. Otherwise the
            // HttpException becomes a WError built from the throwable in deliver.
            throw if (model != null) ModelException(model) else HttpException(response)
        }
        // A 2xx reply can still report failure, or have no body. A missing body is replaced by an
        // empty WModel, so the throw always carries a model.
        if (response.body()?.isSuccess != true) throw ModelException(response.body() ?: WModel())
        // The token must be read from this response, because the second call is sent with it and
        // the fetched user is stored with it.
        val token = response.getAuthToken()
        return service.mobileLogin(token, MobileLoginRequest(otp)).map { user ->
            if (user == null || !user.isSuccess) throw ModelException(user ?: WModel())
            // Every later user-bound call reads user.userToken, so the user is stored with the
            // token from the first step.
            user.userToken = token
            // For OTP logins this stores null, since they have no password.
            user.setPassword(password)
            // Here 1 marks an OTP login and 0 a credentials login.
            user.loginType = if (otp) 1 else 0
            // Only foreground logins replace the active user, log in to the SDK and show the
            // competition message. Widget refreshes skip all three.
            if (setActive) {
                WApplication.activeUser = user
                loginOpalUser(user.encryptedMSISDN, if (otp) "otp" else "credentials")
                NotificationHelper.showNotificationForUser(context, user, user.competitionMessage)
            }
            // The user is stored in the directory whether or not it became active, so widgets can
            // refresh users that are not the active one.
            UserHelper.addUserToUserDirectory(context, user, setActive)
            // The returned user feeds the status step, which reads its token and name.
            user
        }
    }

    /**
     * The user's status, tagged with the username (and widget id) it belongs to; post also
     * publishes it as the sticky StatusUpdateEvent. A status is kept as the user's latest (the widgets' cache),
     * with its balance sections (statusBalanceList) built for the status screen and the large widget.
     */
    private fun status(context: Context?, user: User?, widgetId: Int, post: Boolean): Observable<WModel> =
        service.status(user?.userToken, encodedUserName(user), UserStatusRequest(user, true)).map { status: UserStatus ->
            status.username = user?.userName
            // Non-widget callers pass -1.
            status.widgetId = widgetId
            // Building the balance sections needs a Context, so with a null context the status
            // arrives without them.
            if (context != null) status.status?.setStatusBalance(context)
            // Only a successful status with a body is saved. A null context or user also skips
            // saving, so a failed refresh keeps the previous cached status.
            if (context != null && user != null && status.isSuccess && status.status != null) UserHelper.saveLatestStatus(context, user, status.status)
            // The screens handle the event on the main thread, where they draw.
            if (post && status.isSuccess) Handler(Looper.getMainLooper()).post { EventBus.getDefault().postSticky(StatusUpdateEvent(status.status, false)) }
            // The cast lets login chains and deliver treat the status as a plain WModel.
            status as WModel
        }

    /**
     * The map only widens T to WModel so every endpoint can share deliver.
     */
    private fun <T : WModel> send(context: Context?, user: User?, observable: Observable<T>?, listener: ResponseListener?): Observable<WModel> =
        deliver(context, observable!!.map<WModel> { it }, listener, user?.userName, -1)

    /**
     * Subscribing inside this method starts the request at once, even when the caller ignores the
     * return value.
     */
    private fun deliver(context: Context?, observable: Observable<WModel>, listener: ResponseListener?, username: String?, widgetId: Int): Observable<WModel> {
        // cache() makes the listener subscription below and any later subscription by a screen
        // share one request. Without it, each subscriber would send the call again. For example, a
        // screen that binds after the reply has arrived gets the same model at once.
        val result = observable.subscribeOn(Schedulers.io()).observeOn(mainThread).cache()
        // Both callbacks run on mainThread, so listeners may touch views directly.
        result.subscribe({ model ->
            if (model.isSuccess) listener?.onSuccess(model)
            else listener?.onError(tag(model.error!!, username, widgetId))
        }, { throwable ->
            val error = if (throwable is ModelException) throwable.model.error!! else WError(context, throwable)
            // Error tagging happens here, in one place, so every path tags errors the same way,
            // including the login chains.
            listener?.onError(tag(error, username, widgetId))
        })
        return result
    }

    /**
     * The error is changed in place and the same instance is returned, so the WError inside the
     * model also carries the tag.
     */
    private fun tag(error: WError, username: String?, widgetId: Int): WError {
        error.username = username
        error.widgetId = widgetId
        return error
    }

    /**
     * A response that arrived but reports failure, carried through a chain of calls.
     */
    private class ModelException(val model: WModel) : RuntimeException()

    //endregion

    companion object {

        /**
         * Retrofit requires a base URL that ends in a slash; relative paths in Requests resolve
         * against it.
         */
        const val BASE_URL = "https://www.telco.example/"

        /**
         * Only getUserProfileAndTariffsMobile uses this URL, passing it as the full target.
         */
        const val MPAY_URL = "https://www.telco.example/mpay/getUserProfileAndTariffsMobile"

        /**
         * Java system property naming a server (e.g. http://127.0.0.1:8080) that takes every
         * request of the app instead of the hosts the code names; path and query are kept.
         */
        const val SERVER_PROPERTY = "f2g.server"

        /**
         * Applied after SessionInterceptor, so its 401 re-login still sees the original host.
         */
        private val redirect = Interceptor { chain ->
            val server = System.getProperty(SERVER_PROPERTY)
            // The property is read on every request, so setting or clearing it takes effect
            // without rebuilding the client.
            if (server.isNullOrBlank()) {
                chain.proceed(chain.request())
            } else {
                // Only scheme, host and port are taken from the property, and any path in it is
                // ignored. HttpUrl.get throws IllegalArgumentException for a value that is not an
                // http or https URL, and the request then fails.
                val target = HttpUrl.get(server)
                val url = chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }

        @JvmField
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(SessionInterceptor())
            .addInterceptor(redirect)
            .build()

        /**
         * One service instance is shared by every call in the class and by Java callers.
         */
        @JvmField
        val service: Requests = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(Requests::class.java)

        /**
         * Delivers on the app's main thread.
         */
        @JvmField
        val mainThread: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

        /**
         * Created once with the companion, so all callers share the same instance.
         */
        private val instance = RequestManager()

        /**
         * Java callers reach the single instance through this static accessor.
         */
        @JvmStatic
        fun getInstance(): RequestManager = instance

        /**
         * Logs the user in to the push and analytics SDK; type names the login method.
         */
        @JvmStatic
        fun loginOpalUser(encryptedMSISDN: String?, type: String) {
            // A user without an encrypted MSISDN is not logged in to the SDK. The call is skipped
            // without error.
            if (encryptedMSISDN != null) Opal.loginUser(encryptedMSISDN)
        }

        /**
         * URL_SAFE swaps + and / for - and _, and NO_WRAP leaves out line breaks, so the value
         * fits in a header. A null user or username yields null.
         */
        private fun encodedUserName(user: User?): String? = user?.userName?.let {
            Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
        }
    }
}
