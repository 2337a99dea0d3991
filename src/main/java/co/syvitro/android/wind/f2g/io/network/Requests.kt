/*
 * Declares the Retrofit service for the app's backend API. Each method binds an HTTP verb and a
 * path constant from the companion object. Retrofit builds an implementation of the interface at
 * runtime and resolves each path against its base URL. Most methods POST a request model as the
 * body and send a Cookie header plus a "trbu" header. Results arrive as RxJava 1 Observables,
 * sometimes wrapped in Response, or as a plain Call. Three methods take a full @Url instead of a
 * fixed path.
 */
package co.syvitro.android.wind.f2g.io.network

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
import co.syvitro.android.wind.common.io.network.model.misc.AssignMagicNumberRequest
import co.syvitro.android.wind.common.io.network.model.misc.ClickToCallRequest
import co.syvitro.android.wind.common.io.network.model.misc.CreateInvitationRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveScheduleInfoRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveSpeedsRequest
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
import co.syvitro.android.wind.common.model.RetrieveScheduleInfoResponse
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.StartSpeedTestResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.model.AmountsResponse
import co.syvitro.android.wind.f2g.model.ClickToCallResponse
import co.syvitro.android.wind.f2g.model.Countdown
import co.syvitro.android.wind.f2g.model.CreateInvitationResponse
import co.syvitro.android.wind.f2g.model.DataJumpResponse
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.GenerateTokenResponse
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.GetCommunicationStatusResponse
import co.syvitro.android.wind.f2g.model.InitiateRemindPasswordResponse
import co.syvitro.android.wind.f2g.model.NewTopUpResponse
import co.syvitro.android.wind.f2g.model.OtpLogin
import co.syvitro.android.wind.f2g.model.ProfileImage
import co.syvitro.android.wind.f2g.model.SiebelCampaigns
import co.syvitro.android.wind.f2g.model.SpeedTestResults
import co.syvitro.android.wind.f2g.model.SwGames
import co.syvitro.android.wind.f2g.model.UserBundles
import co.syvitro.android.wind.f2g.model.UserStatus
import co.syvitro.android.wind.f2g.model.ValidateOtpCachedResponse
import co.syvitro.android.wind.f2g.model.WBonus
import co.syvitro.android.wind.f2g.model.WBundleResponse
import co.syvitro.android.wind.f2g.model.WGigaButtonBundles
import co.syvitro.android.wind.f2g.model.WMoreBundles
import co.syvitro.android.wind.f2g.model.WStores
import co.syvitro.android.wind.f2g.model.WTreats

import com.google.gson.JsonObject

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

/**
 * Applied to the whole interface so that generic parameter and return types are emitted without
 * Kotlin's declaration-site wildcards. Retrofit reads those signatures by reflection to pick
 * converters and call adapters, so the types it sees must match the declared model types exactly.
 */
@JvmSuppressWildcards
interface Requests {


    //======================================================================================
    //======================================LOGIN===========================================
    //======================================================================================

    @POST(credentialsLogin)
    fun cCredentialsLogin(@Body request: CredentialsLoginRequest): retrofit2.Call<GenericLoginResponse>

    /**
     * Same endpoint as cCredentialsLogin, but adapted to an Observable of Response. The RxJava
     * adapter emits a Response for every HTTP status, so a 401 or 500 reaches onNext with
     * isSuccessful false, and only transport failures reach onError. The Call variant above serves
     * callers that need execute() or enqueue() and cancellation.
     */
    @POST(credentialsLogin)
    fun credentialsLogin(@Body request: CredentialsLoginRequest): Observable<Response<GenericLoginResponse>>

    /**
     * Retrofit skips a header whose value is null, so a null token sends this request with no
     * Cookie header at all. A non-null token is copied verbatim into the header, so it must
     * already be in cookie format, such as name=value.
     */
    @POST(mobileLogin)
    fun cMobileLogin(@Header("Cookie") token: String?, @Body request: MobileLoginRequest): retrofit2.Call<User>

    /**
     * Unlike the Call variant, this Observable carries the body type directly. A non-2xx status
     * therefore surfaces as an HttpException in onError rather than as a value. Retrofit does not
     * enforce Kotlin nullability, so the User? type only makes subscribers handle a missing body.
     */
    @POST(mobileLogin)
    fun mobileLogin(@Header("Cookie") token: String?, @Body request: MobileLoginRequest): Observable<User?>

    /**
     * Sends no Cookie or trbu header, and wraps the result in Response. As with credentialsLogin,
     * callers read the status code and headers, for example to pick up a session cookie, instead
     * of receiving errors through onError.
     */
    @POST(msisdnLogin)
    fun msisdnLogin(@Body request: MsisdnLoginRequest): Observable<Response<GenericLoginResponse>>

    /**
     * Sends no session headers. Because the body type is unwrapped, any non-2xx reply becomes an
     * HttpException in onError.
     */
    @POST(validateOtpCached)
    fun validateOtpCached(@Body request: ValidateOtpCachedRequest): Observable<ValidateOtpCachedResponse>

    /**
     * Sends only the request body, so it can be called with no token or username in hand.
     */
    @POST(initiateRemindPassword)
    fun initiateRemindPassword(@Body request: InitiateRemindPasswordRequest): Observable<InitiateRemindPasswordResponse>


    //======================================================================================
    //=================================== BUNDLES =========================================
    //======================================================================================

    @POST(activateBundleProcess)
    fun activateBundle(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BundleActionsRequest): Observable<WBundleResponse>?

    @POST(addBundleToFavorites)
    fun addBundleToFavorites(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: FavouriteActionsRequest): Observable<FavouriteBundles>?

    @POST(deactivateBundle)
    fun deactivateBundle(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BundleActionsRequest): Observable<WBundleResponse>?

    @POST(getBundles)
    fun getBundles(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: GetBundlesRequest): Observable<UserBundles>?

    @POST(getFavoriteBundles)
    fun getFavoriteBundles(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<FavouriteBundles>?

    @POST(getUnfreezeBundle)
    fun countdown(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<Countdown>?

    @POST(getGigaButtonBonusBundles)
    fun getGigaButtonBonusBundles(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<WGigaButtonBundles>?

    @POST(getMoreBundles)
    fun getMoreBundles(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<WMoreBundles>?

    @POST(dataJumpAvailability)
    fun dataJumpAvailability(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<DataJumpResponse>

    /**
     * The return type here is non-nullable, unlike most methods in this group, so callers can
     * chain on it without safe calls. Retrofit's proxy returns the adapter's Observable in both
     * cases, and the nullable types elsewhere only affect how Kotlin callers must handle the
     * result.
     */
    @POST(retrieveNewTopUpInfo)
    fun retrieveNewTopUpInfo(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<NewTopUpResponse>

    /**
     * The method is named status, but it posts to the userStatus constant, which resolves to the
     * userStatusGroupedDetails path. Anyone searching by endpoint name has to follow the constant.
     */
    @POST(userStatus)
    fun status(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: UserStatusRequest): Observable<UserStatus>

    /**
     * Follows the common authenticated shape: a Cookie header, a trbu header taken from username,
     * and a JSON body. The GenericResponse result is shared with many write-style calls below.
     */
    @POST(profiling)
    fun profiling(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: ProfilingRequest): Observable<GenericResponse>?

    @POST(getActiveSwGames)
    fun getActiveSwGames(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<SwGames>?

    @POST(selectSwPrize)
    fun selectSwPrize(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: SelectSwPrizeRequest): Observable<WModel>?

    @POST(treatsList)
    fun treatsList(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<WTreats>?

    @POST(treatsShare)
    fun treatsShare(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: TreatsShareRequest): Observable<GenericResponse>?

    @POST(getCommunicationStatus)
    fun getCommunicationStatus(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<GetCommunicationStatusResponse>?

    @POST(updateCommunicationStatus)
    fun updateCommunicationStatus(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: UpdateCommunicationStatusRequest): Observable<GenericResponse>?

    //======================================================================================
    //====================================MISC==============================================
    //======================================================================================

    @POST(clickToCall)
    fun clickToCall(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: ClickToCallRequest): Observable<ClickToCallResponse>?

    @POST(assignMagicNumber)
    fun assignMagicNumber(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: AssignMagicNumberRequest): Observable<GenericResponse>?

    @POST(activateSiebelCampaigns)
    fun activateSiebelCampaigns(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: ActivateSiebelCampaignsRequest): Observable<GenericResponse>?

    @POST(newsletterRegistration)
    fun newsletterRegistration(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: NewsletterRegistrationRequest): Observable<GenericResponse>?

    @POST(removeBundleFromFavorites)
    fun removeBundleFromFavorites(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: FavouriteActionsRequest): Observable<FavouriteBundles>?

    @POST(submitFormNewStrategy)
    fun submitFormNewStrategy(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: SubmitFormNewStrategyRequest): Observable<GenericResponse>?

    @POST(getSiebelCampaigns)
    fun getSiebelCampaigns(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<SiebelCampaigns>?

    @POST(getTopUpCampaigns)
    fun getTopUpCampaigns(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: BaseRequest): Observable<SiebelCampaigns>?

    @POST
    fun getUserProfileAndTariffsMobile(@Url url: String?, @Body data: JsonObject?): Observable<AmountsResponse>?

    @POST(generateToken)
    fun generateToken(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: GenerateTokenRequest): Observable<GenerateTokenResponse>?

    @POST(scratchCardRecharge)
    fun scratchCardRecharge(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: ScratchCardRechargeRequest): Observable<GenericResponse>?

    @POST(retrieveScheduleInfo)
    fun retrieveScheduleInfo(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: RetrieveScheduleInfoRequest): Observable<RetrieveScheduleInfoResponse>

    /**
     * Non-nullable Observable. A null token or username drops the corresponding header instead of
     * failing locally.
     */
    @POST(retrieveSpeeds)
    fun retrieveSpeeds(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: RetrieveSpeedsRequest): Observable<RetrieveSpeedsResponse>

    /**
     * Sends no Cookie or trbu header, so the response cannot depend on a session carried in those
     * headers.
     */
    @POST(retrieveWindStores)
    fun retrieveWindStores(@Body request: RetrieveWindStoresRequest): Observable<WStores>?

    @POST(changeEmail)
    fun changeEmail(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: ChangeEmailRequest): Observable<GenericResponse>?

    @POST(changePassword)
    fun changePassword(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: ChangePasswordRequest): Observable<GenericResponse>?

    @POST(createInvitation)
    fun createInvitation(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: CreateInvitationRequest): Observable<CreateInvitationResponse>

    /**
     * The image travels inside SetProfileImageRequest as an ordinary request body, not as a
     * multipart part. Whatever encoding that model uses is what the server receives.
     */
    @POST(setProfileImage)
    fun setProfileImage(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: SetProfileImageRequest): Observable<ProfileImage>?

    @POST(msisdnValidityCheck)
    fun msisdnValidityCheck(@Body request: MsisdnValidityCheckRequest): Observable<OtpLogin>

    /**
     * Like initiateRemindPassword, this call carries no session headers and relies only on the
     * fields in its request body.
     */
    @POST(completeRemindPassword)
    fun completeRemindPassword(@Body request: CompleteRemindPasswordRequest): Observable<GenericResponse>

    /**
     * Non-nullable Observable of GenericResponse. Non-2xx replies arrive as HttpException, so a
     * rejected consent update shows up in onError rather than in the response value.
     */
    @POST(updateTermsConsent)
    fun updateTermsConsent(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: UpdateTermsConsentRequest): Observable<GenericResponse>

    /**
     * Uses the same authenticated header pair as the other prepaidcustomer calls. Its typed
     * StartSpeedTestResponse comes from the shared common model package rather than the f2g one.
     */
    @POST(startSpeedTest)
    fun startSpeedTest(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: StartSpeedTestRequest): Observable<StartSpeedTestResponse>

    /**
     * Returns GenericResponse. Nothing in this interface ties its call order to startSpeedTest, so
     * any sequencing between the two lives with the caller.
     */
    @POST(updateSpeedTestStatus)
    fun updateSpeedTestStatus(@Header("Cookie") token: String?, @Header("trbu") username: String?, @Body request: UpdateSpeedTestStatusRequest): Observable<GenericResponse>

    @GET
    fun retrieveSpeedTestResults(@Url url: String?, @Query("lang") lang: String?): Observable<SpeedTestResults>?

    @GET
    fun bonus2All(@Url url: String?, @Query("ty") ty: String?, @Query("la") la: String?): Observable<WBonus>?


    @Suppress("unused")
    companion object {
        // Authentication
        const val credentialsLogin = "/apiv2/login/credentialsLogin"
        // Every path here must be a const val, because annotation arguments such as @POST(...)
        // accept only compile-time constants. The leading slash makes Retrofit resolve the path
        // from the host root, which drops any path segment that the base URL itself contains.
        const val msisdnValidityCheck = "/apiv2/login/msisdnValidityCheck"
        // Bound by msisdnLogin, which returns the raw Response so that callers can inspect the
        // status code and headers.
        const val msisdnLogin = "/apiv2/login/msisdnLogin"
        const val validateOtpCached = "/apiv2/otp/validateOtpCached"
        const val initiateRemindPassword = "/apiv2/userprofile/initiateRemindPassword"
        const val completeRemindPassword = "/apiv2/userprofile/completeRemindPassword"
        // Shared by cMobileLogin and mobileLogin. Changing this value moves both the Call and the
        // Observable variants at once.
        const val mobileLogin = "/apiv2/login/mobileLogin"


        // Misc
        const val clickToCall = "/apiv2/click2callprepaid/legacy/postToGenesys"
        // Defined alongside the other paths so that callers can reference it by name. The grouping
        // comments in this object do not follow the URL segment, and loyalty, bundles and topup
        // paths all appear under the misc heading.
        const val getContests = "/apiv2/loyalty/getContests"
        const val getMagicNumbers = "/apiv2/prepaidcustomer/getMagicNumbers"
        const val enterContestWithIdByMsisdn = "/apiv2/loyalty/enterContestWithIdByMsisdn"
        const val shareContest = "/apiv2/loyalty/shareContest"
        const val getWalletByMsisdn = "/apiv2/loyalty/getWalletByMsisdn"
        const val getWalletFlameTransactions = "/apiv2/loyalty/getWalletFlameTransactions"
        const val getWalletBalanceAnalysis = "/apiv2/loyalty/getWalletBalanceAnalysis"
        // Bound by the method named countdown, not by a method named getUnfreezeBundle, and that
        // method's response type is Countdown.
        const val getUnfreezeBundle = "/apiv2/bundles/getUnfreezeBundle"
        // Bound by getGigaButtonBonusBundles. Although it sits in the misc group, its path is
        // under the bundles segment.
        const val getGigaButtonBonusBundles = "/apiv2/bundles/getGigaButtonBonusBundles"
        const val getMoreBundles = "/apiv2/bundles/getMoreBundles"
        const val dataJumpAvailability = "/apiv2/bundles/dataJumpAvailability"
        const val retrieveNewTopUpInfo = "/apiv2/bundles/retrieveNewTopUpInfo"
        // The constant name and the server path differ. The status method uses this value, so the
        // request goes to userStatusGroupedDetails.
        const val userStatus = "/apiv2/bundles/userStatusGroupedDetails"
        // Path under userprofile, bound by the profiling method, which sends a ProfilingRequest
        // body.
        const val profiling = "/apiv2/userprofile/profiling"
        const val selectSwPrize = "/apiv2/loyalty/selectSwPrize"
        const val getActiveSwGames = "/apiv2/loyalty/getActiveSwGames"
        const val treatsList = "/apiv2/competitions/treatsList"
        const val treatsShare = "/apiv2/competitions/treatsShare"
        // Read side, taking a BaseRequest body. The matching write call uses
        // updateCommunicationStatus with its own request model.
        const val getCommunicationStatus = "/apiv2/prepaidcustomer/getCommunicationStatus"
        const val updateCommunicationStatus = "/apiv2/prepaidcustomer/updateCommunicationStatus"
        const val submitFormNewStrategy = "/apiv2/prepaidcustomer/submitFormNewStrategy"
        const val getSiebelCampaigns = "/apiv2/prepaidcustomer/getSiebelCampaigns"
        // Bound by getTopUpCampaigns, which decodes into the same SiebelCampaigns model as
        // getSiebelCampaigns. Both responses must therefore share one JSON shape.
        const val getTopUpCampaigns = "/apiv2/prepaidcustomer/getTopUpCampaigns"
        const val assignMagicNumber = "/apiv2/prepaidcustomer/assignMagicNumber"
        const val activateSiebelCampaigns = "/apiv2/prepaidcustomer/activateSiebelCampaigns"
        const val newsletterRegistration = "/apiv2/prepaidcustomer/newsletterRegistration"
        const val updateTermsConsent = "/apiv2/prepaidcustomer/updateTermsConsent"
        const val generateToken = "/apiv2/topup/generateToken"
        // Bound by scratchCardRecharge, while the server path is loggedInScratchCardRecharge. The
        // method sends Cookie and trbu headers along with the card request.
        const val scratchCardRecharge = "/apiv2/topup/loggedInScratchCardRecharge"
        const val retrieveScheduleInfo = "/apiv2/prepaidcustomer/retrieveScheduleInfo"
        const val retrieveSpeeds = "/apiv2/prepaidcustomer/retrieveSpeeds"
        const val startSpeedTest = "/apiv2/prepaidcustomer/startSpeedTest"
        const val updateSpeedTestStatus = "/apiv2/prepaidcustomer/updateSpeedTestStatus"
        // Bound by retrieveWindStores, the only method in the misc group that sends neither
        // header.
        const val retrieveWindStores = "/apiv2/windservices/retrieveWindStores"
        const val createInvitation = "/apiv2/referafriend/createInvitation"
        // Bound by setProfileImage, whose response is decoded as ProfileImage rather than
        // GenericResponse.
        const val setProfileImage = "/apiv2/prepaidcustomer/setProfileImage"
        const val changeEmail = "/apiv2/userprofile/changeEmail"
        const val changePassword = "/apiv2/userprofile/changePassword"

        // Bundles
        const val getBundles = "/apiv2/bundles/getBundles"
        // Unlike getBundles in the line above, this path and the four below sit under
        // prepaidcustomer rather than bundles.
        const val getFavoriteBundles = "/apiv2/prepaidcustomer/getFavoriteBundles"
        // Used by activateBundle. Its counterpart, deactivateBundle, returns the same
        // WBundleResponse type.
        const val activateBundleProcess = "/apiv2/prepaidcustomer/activateBundleProcess"
        const val deactivateBundle = "/apiv2/prepaidcustomer/deactivateBundle"
        // Used by addBundleToFavorites. Its counterpart, removeBundleFromFavorites, takes the same
        // FavouriteActionsRequest body and also returns FavouriteBundles.
        const val addBundleToFavorites = "/apiv2/prepaidcustomer/addBundleToFavorites"
        const val removeBundleFromFavorites = "/apiv2/prepaidcustomer/removeBundleFromFavorites"
        // An absolute URL, unlike the relative paths above. If it is passed as the url argument of
        // an @Url method such as bonus2All, Retrofit sends the request there and ignores its base
        // URL.
        const val BONUS2ALL_URL = "https://offers-content.example/api/v4/bonus2all"

        // Also absolute, and not referenced by any annotation. Retrofit substitutes only {name}
        // segments in annotation paths and performs no substitution on an @Url value, so any
        // segment of this string that needs a value must be replaced by the caller before the
        // call.
        const val SPEED_TEST_URL = "https://speedtest-results.example/api/v1/measurement-agents/<agent_uuid>/measurements/<measurement_uuid>/details"
    }
}
