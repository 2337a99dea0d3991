/*
 * Builds one GET request for the dashboard configuration, runs it on the IO scheduler and delivers
 * the result on RequestManager's main-thread scheduler. The method subscribes to the observable
 * itself, so the request starts at once. It returns the observable cached, so any further
 * subscriber shares that single call and its result and sends no second request.
 */
package co.syvitro.android.wind.f2g.io.network

import android.content.Context
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.configuration.model.Configuration
import co.syvitro.android.wind.f2g.util.DashboardConfigurationException
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.Request
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Fetches the dashboard configuration of the active user (or the free one without a user) and
 * hands it to ConfigManager, which stores it and notifies the listener. Any failure reaches the
 * listener as a configuration error (type 6), after which the app uses its bundled configuration.
 */
class SyvitroRequestManager private constructor() {

    fun getDashboardConfiguration(context: Context?, shouldUpdate: Boolean, listener: ResponseListener?): Observable<WModel> {
        // With no active user this is null. OkHttp then adds the userId parameter with no value.
        val userId = WApplication.activeUser?.encryptedMSISDN
        val url = HttpUrl.get(DASHBOARD_CONFIGURATION_URL).newBuilder().addQueryParameter("userId", userId).build()
        val observable = Observable.fromCallable {
            // use closes the response whether parsing succeeds or throws.
            RequestManager.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val json = JsonParser().parse(response.body()!!.string()).asJsonObject
                // A non-2xx status, or a success field that is missing or not true, fails the
                // call. A body that is not a JSON object already fails in parse. Either way the
                // error handler below runs.
                if (!response.isSuccessful || json.get("success")?.asBoolean != true) {
                    throw DashboardConfigurationException(response.message())
                }
                val configuration = Configuration()
                // content is required: if it is absent, get returns null and reading it throws.
                // The other fields fall back to null, false or 0.
                configuration.content = json.get("content").asString
                configuration.id = json.get("id")?.asString
                configuration.isDraft = json.get("draft")?.asBoolean ?: false
                configuration.timestamp = json.get("timestamp")?.asInt ?: 0
                configuration.userId = userId
                // Upcast so that the callable, and with it the observable, has the WModel type the
                // method returns.
                configuration as WModel
            }
        }.subscribeOn(Schedulers.io()).observeOn(RequestManager.mainThread).cache()
        // Any exception, whatever its cause, is replaced by the one built from context, so the
        // listener sees only that configuration error. The success path casts back to
        // Configuration.
        observable.subscribe(
            { ConfigManager(context).saveConfiguration(it as Configuration, shouldUpdate, listener) },
            { listener?.onError(DashboardConfigurationException.init(context)) })
        return observable
    }

    companion object {

        const val DASHBOARD_CONFIGURATION_URL = "https://www.telco.example/dashboard/configuration"

        private val instance = SyvitroRequestManager()

        @JvmStatic
        fun getInstance(): SyvitroRequestManager = instance
    }
}
