/*
 * Builds the server endpoint URLs once, when the companion object is first loaded, by appending
 * fixed paths to TBOpalConfig.BASE_URL. The internal URLs are visible only within the module. The
 * public ones carry @Keep so code shrinking keeps them.
 */
package co.syvitro.opal.sdk.io

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.TBOpalConfig

class EndPoints {
    @Keep
    companion object {
        /**
         * BASE_URL is nullable. If it is null, Kotlin's String?.plus turns it into the text
         * "null", so every URL below would start with that word. The value is read once and never
         * refreshed.
         */
        private val BASE_URL: String? = TBOpalConfig.BASE_URL
        internal val INIT_URL = BASE_URL + "android/save/json"
        internal val UPDATE_FCM_TOKEN_URL = BASE_URL + "android/push/token/update/json"
        internal val REGISTER_PREFERENCES_URL = BASE_URL + "android/preferences/save/json"
        internal val LOGIN_USER_URL = BASE_URL + "user/activate/json"
        internal val LOGIN_DEFAULT_USER_URL = BASE_URL + "user/activate-anonymous/json"
        internal val LOGOUT_USER_URL = BASE_URL + "user/deactivate/json"

        @Keep
        val GET_INBOX_URL = BASE_URL + "inbox/fetch/json"

        @Keep
        val READ_INBOX_ITEM_URL = BASE_URL + "inbox/read/json"

        @Keep
        val DELETE_INBOX_ITEM_URL = BASE_URL + "inbox/delete/json"

        @Keep
        val REPORT_EVENTS_URL = BASE_URL + "events/report/json"

        @Keep
        val DISABLE_PUSH_MESSAGING_URL = BASE_URL + "android/push/disable/json"

        @Keep
        val ENABLE_PUSH_MESSAGING_URL = BASE_URL + "android/push/enable/json"

        @Keep
        val PLACES_REGISTER_URL = BASE_URL + "android/location/register/json"

        @Keep
        val PLACES_UNREGISTER_URL = BASE_URL + "android/location/unregister/json"

        @Keep
        val PLACES_REPORT_PLACE_URL = BASE_URL + "events/report-place/json"
    }
}
