package co.syvitro.opal.sdk.push.model

import androidx.annotation.Keep

import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Class which handles incoming [TBOpalNotification].
 *
 * @param data The [Map] containing all notification data.
 */
class TBOpalNotification (data: Map<String, String>) {

    /**
     * The notification ID.
     */
    var notificationId: String? = null
    /**
     * The notification title.
     */
    var title: String? = null
    /**
     * The notification text.
     */
    var text: String? = null
    /**
     * The notification URL, if has any.
     */
    var url: String? = null
    /**
     * The notification action, if has any.
     */
    var action: String? = null
    /**
     * The notification action type, if has any.
     */
    var actionType: Int = 0
    /**
     * The notification user ID.
     */
    var userId: String? = null
    /**
     * If is inbox notification.
     */
    var inbox: Boolean = false
    /**
     * The notification extra data in a [JSONObject], if any.
     */
    var extra: JSONObject? = null
    /**
     * The notification collapse key, if any.
     */
    var collapseKey: String? = null
    /**
     * If the notification can be auto canceled or not.
     */
    var autoCancel: Boolean = true
    /**
     * The notification extended style.
     */
    var extendedNotificationStyle: Int = 0

    /**
     * The notification big text.
     */
    var bigText: String? = null

    /**
     * The notification big content title.
     */
    var bigContentTitle: String? = null

    /**
     * The notification summary text.
     */
    var summaryText: String? = null
    
    /**
     * The notification inbox data, if any.
     */
    var inboxData: JSONObject? = null


    @Keep
    companion object{

        /**
         * TBOpal notification tag.
         */
        const val TAG = "TBOpalNotification"

        /**
         * Return the notification extra data.
         *
         * @param data The notification payload.
         *
         * @return The notification extra data.
         */
        private fun getExtra(data: Map<String, String>?) : JSONObject?{
            var jExtras: JSONObject? = null

            var extras: String? = null
            if(data != null){
                extras = data["+extra"]
            }

            if(!UtilitiesHelper.isEmpty(extras)){
                // This placeholder is overwritten by the parsed value. Only a null payload or a
                // missing or empty "+extra" returns null.
                jExtras = JSONObject()

                try {
                    jExtras = JSONObject(extras)
                }catch (e: JSONException){
                    e.printStackTrace()
                }
            }

            return jExtras
        }

        /**
         * Return the notification collapse key.
         *
         * @param data The notification payload.
         *
         * @return The notification collapse key without its "opal:" prefix, or null if it has no such prefix.
         */
        private fun getCollapseKey(data: Map<String, String>) : String? {

            var collapseKey: String? = data["collapse_key"]
            if (UtilitiesHelper.isEmpty(collapseKey)) {
                collapseKey = null
            } else if (collapseKey!!.startsWith("opal:")) {
                // Strips the five-character "opal:" prefix, so "opal:promo" becomes "promo". Keys
                // without that prefix give null.
                collapseKey = collapseKey.substring(5)
            } else {
                collapseKey = null
            }

            return collapseKey
        }

        /**
         * Validate if the notification can be handled by opal.
         *
         * @param data The notification payload.
         *
         * @return If the notification can be handled by opal.
         */
        fun isOpalNotification(data: Map<String, String>?) : Boolean{
            // The "-" key carries the notification ID. A payload without a non-empty value there
            // is not treated as opal's.
            return data != null && !UtilitiesHelper.isEmpty(data["-"])
        }

        /**
         * True only when "+flags" parses as a JSON array containing the string "v2". A null
         * payload, a missing key or unparseable JSON all give false.
         */
        fun validateFlags(data: Map<String, String>?): Boolean {
            if (data != null && data.containsKey("+flags")) {
                try {
                    val flags = JSONArray(data["+flags"])
                    for (i in 0 until flags.length()) {
                        if (flags.getString(i) == "v2") return true
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                return false
            }

            return false
        }
    }

    init {
        Logger.internal().d(TAG, "createNotificationFromIntent")

        notificationId = data["-"]
        data["+text"]
        title = data["+notification_title"]
        text = data["+notification_text"]
        url = data["+url"]
        action = data["+action"]

        try {
            val tempActionType: String? = data["+action_type"]
            // A missing action type keeps 0, and a non-numeric value is swallowed and also leaves
            // 0.
            if(tempActionType != null){
                actionType = tempActionType.toInt()
            }
        }catch (e: Exception){
        }

        userId = data["+user"]
        inbox = UtilitiesHelper.convertStringToBoolean(data["+inbox"])

        val companion: Companion = Companion

        extra = companion.getExtra(data)
        collapseKey = companion.getCollapseKey(data)

        // Auto cancel stays true unless a non-empty "auto_cancel" is present. This key, the style
        // key and the big-text keys carry no "+" prefix.
        autoCancel = true
        try{
            val optAutoCancel: String? = data["auto_cancel"]
            if (optAutoCancel != null && optAutoCancel.isNotEmpty()) {
                autoCancel = UtilitiesHelper.convertStringToBoolean(data["auto_cancel"])
            }
        }catch (e: Exception){
        }
        val tempExtendedNotificationStyle: String? = data["extended_notification_style"]
        // A missing or empty value falls back to STYLE_DEFAULT. Any other value goes through
        // toIntOrNull, and a non-numeric value also falls back to STYLE_DEFAULT.
        extendedNotificationStyle = if(tempExtendedNotificationStyle != null && tempExtendedNotificationStyle.isNotEmpty()){
            tempExtendedNotificationStyle.toIntOrNull() ?: ExtendedNotificationStyle.getDefaultStyle()
        }else{
            ExtendedNotificationStyle.getDefaultStyle()
        }

        bigText = data["big_text"]
        bigContentTitle = data["big_content_title"]
        summaryText = data["summary_text"]
        inboxData = parseInboxData(data)
    }

    /**
     * Validate if the notification can be fired to mobile device.
     *
     * @return If the notification can be received or not.
     */
    fun canReceivePush() : Boolean{
        // A NullPointerException while resolving the gateway counts as having no gateway, so the
        // push is refused.
        var pushGateway: PushGateway? = null
        try{
            pushGateway = TBOpalManager.instance.currentApplication.pushGateway
        }catch (e: NullPointerException){}

        return pushGateway != null && pushGateway.shouldReceivePushMessages()
    }

    /**
     * Validate if the notification userId is for the active user on the app.
     *
     * @param userId The notification userId.
     *
     * @return If the notification is for the active user.
     */
    fun isForActiveUser(userId: String?) : Boolean {

        // If empty, it's not for a user
        return if (UtilitiesHelper.isEmpty(userId)) {
            // Passes whatever the signed-in state.
            true
        } else try {
            val user = TBOpalManager.instance.activeUser
            // A notification with a user ID is rejected when no signed-in user ID exists or the
            // lookup throws.
            if (user == null || UtilitiesHelper.isEmpty(user.userID)) {
                false
            } else userId == user.userID

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Never returns null. The result is an empty object when the payload is null, lacks
     * "+inbox_data", or holds invalid JSON.
     */
    fun parseInboxData(payload: Map<String, String>?): JSONObject? {
        var parsedInboxData = JSONObject()
        if(payload != null){
            val inboxData = payload["+inbox_data"]

            if (!UtilitiesHelper.isEmpty(inboxData)) {
                try {
                    parsedInboxData = JSONObject(inboxData)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        return parsedInboxData
    }
}
