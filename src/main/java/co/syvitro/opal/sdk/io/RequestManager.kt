package co.syvitro.opal.sdk.io

import android.content.ContentValues
import androidx.annotation.Keep
import co.syvitro.opal.sdk.configuration.ConfigurationManager
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.database.MessagingToken
import co.syvitro.opal.sdk.database.Preferences
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the core SDK's requests to the EndPoints URLs. Every call is synchronous and runs on the
 * TBOpalExecutor thread; each object's ServerStatus records whether the server has it, so the
 * maintenance job resends what failed.
 */
class RequestManager private constructor() {

    fun updateDevice(needsUpdate: Boolean) {
        val application = TBOpalManager.instance.currentApplication
        val device = application.device ?: return
        val body = baseRequest()
        putValues(body, device.contentValues)
        body.put("applicationSecret", application.applicationSecret)
            .put("inProduction", application.isInProduction)
            .put("sdkVersionChanged", needsUpdate)
        device.setStatusPending()
        val response = post(EndPoints.INIT_URL, body)
        if (response != null) {
            ConfigurationManager.instance.updateConfiguration(response)
            device.setStatusOK()
        } else {
            device.setStatusFalse()
        }
    }

    fun sendMessagingToken(messagingToken: MessagingToken) {
        updateMessagingToken(messagingToken)
    }

    fun updateMessagingToken(messagingToken: MessagingToken) {
        val body = baseRequest().put("token", messagingToken.token)
        messagingToken.setStatusPending()
        if (post(EndPoints.UPDATE_FCM_TOKEN_URL, body) != null) messagingToken.setStatusOK() else messagingToken.setStatusFalse()
    }

    fun send(preferences: Preferences) {
        val body = baseRequest().put("tags", JSONArray(preferences.tags))
        preferences.setStatusPending()
        if (post(EndPoints.REGISTER_PREFERENCES_URL, body) != null) preferences.setStatusOK() else preferences.setStatusFalse()
    }

    fun logEventsInOpal(events: ArrayList<Event>) {
        val array = JSONArray()
        for (event in events) {
            val item = JSONObject()
            putValues(item, event.contentValues)
            event.extra?.let { item.put("extra", JSONObject(it)) }
            array.put(item)
        }
        val accepted = post(EndPoints.REPORT_EVENTS_URL, baseRequest().put("events", array)) != null
        for (event in events) {
            if (accepted) event.setStatusOK() else event.setStatusFalse()
        }
    }

    /**
     * Returns whether the server bound the device to the user.
     */
    internal fun activateUser(userId: String): Boolean =
        post(EndPoints.LOGIN_USER_URL, baseRequest().put("userID", userId)) != null

    /**
     * Returns the anonymous user id the server gives this device, or null.
     */
    internal fun activateDefaultUser(): String? =
        post(EndPoints.LOGIN_DEFAULT_USER_URL, baseRequest())?.optString("userID")?.takeIf { it.isNotEmpty() }

    internal fun deactivateUser(userId: String): Boolean =
        post(EndPoints.LOGOUT_USER_URL, baseRequest().put("userID", userId)) != null

    @Keep
    companion object {
        private const val TAG = "RequestManager"

        /**
         * Names the local server (e.g. http://127.0.0.1:8080) that takes every request in place of
         * the host in the URL, path and query kept.
         */
        private const val SERVER_PROPERTY = "f2g.server"

        private val instance = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = instance

        /**
         * The fields every request carries: the application key and the device's entity id.
         */
        internal fun baseRequest(): JSONObject {
            val application = TBOpalManager.instance.currentApplication
            return JSONObject()
                .put("applicationKey", application.applicationKey)
                .put("entityID", application.deviceEntityId)
        }

        /**
         * Copies an object's columns, leaving out the local row and status ids.
         */
        internal fun putValues(json: JSONObject, values: ContentValues) {
            for (key in values.keySet()) {
                if (key != "Id" && key != "serverStatus") json.put(key, values.get(key) ?: JSONObject.NULL)
            }
        }

        /**
         * POSTs the body as JSON and returns the JSON object answered, or null when the request
         * failed, the status was not 2xx or the answer says "success": false.
         */
        internal fun post(url: String, body: JSONObject): JSONObject? {
            try {
                val connection = URL(serverUrl(url)).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connectTimeout = Statics.DEFAULT_REQUEST_TIMEOUT
                connection.readTimeout = Statics.DEFAULT_REQUEST_TIMEOUT
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                val code = connection.responseCode
                if (code !in 200..299) {
                    Logger.internal().e(TAG, "$url answered $code")
                    connection.disconnect()
                    return null
                }
                val response = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                connection.disconnect()
                return if (response.optBoolean("success", true)) response else null
            } catch (e: Exception) {
                Logger.internal().e(TAG, "$url failed", e)
                return null
            }
        }

        private fun serverUrl(url: String): String {
            val server = System.getProperty(SERVER_PROPERTY)
            if (server.isNullOrEmpty()) return url
            return server.trimEnd('/') + URL(url).file
        }
    }
}
