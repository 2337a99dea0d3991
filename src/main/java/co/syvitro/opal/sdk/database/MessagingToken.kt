/*
 * Keeps the push messaging token row linked to the current application and caches one instance in
 * the companion. getOrCreateMessagingToken returns the cache, else the application's stored token,
 * else creates a row from the push gateway's registration ID inside a transaction. Setting a new
 * token marks the row's server status false and saves it, which is the state pending checks for.
 * shouldRequestFCMToken decides whether a new token is needed.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class MessagingToken : TBOpalDatabaseObject {
    @Keep
    companion object {
        private var instance: MessagingToken? = null
        private val TAG = MessagingToken::class.java.simpleName

        private fun createMessagingToken(application: Application?): MessagingToken {
            Logger.internal().d(TAG, "createMessagingToken")

            val messagingToken = MessagingToken()
            messagingToken.setServerStatus()

            val pushGateway = application?.pushGateway

            // The registration ID is copied only when non-null; the token setter then marks the
            // status false and saves at once.
            pushGateway?.registrationID?.let { messagingToken.token = it }

            // The token row, the application link and the cleared gateway registration ID are
            // saved together between beginTransaction and endTransaction.
            TBOpalBaseDatabaseObject.beginTransaction()
            messagingToken.save(false)
            application?.messagingToken = messagingToken
            application?.save(false)
            pushGateway?.registrationID = ""
            pushGateway?.save()
            TBOpalBaseDatabaseObject.endTransaction()

            return messagingToken
        }

        fun getMessagingTokenWithId(id: Long): MessagingToken? {
            // The cache is reused only when its id equals the requested one; otherwise the query
            // result, even null, replaces the cached instance.
            if (instance != null &&
                    instance?.getId() != null &&
                    instance?.getId() == id) {
                return instance
            }

            val whereArgs = arrayOf(id.toString())
            instance = TBOpalBaseDatabaseObject.selectSingle(MessagingToken::class.java,
                    "MessagingToken",
                    "Id = ?",
                    whereArgs,
                    null) as MessagingToken?
            return instance
        }

        val pending: MessagingToken?
            get() {
                val token = TBOpalManager
                        .instance
                        .currentApplication
                        .messagingToken
                // Returns the application's token only while its server status is false, the state
                // the token setter leaves after a change.
                return if (token != null && token.serverStatus!!.isFalse) token else null
            }

        fun getOrCreateMessagingToken(): MessagingToken {
            Logger.internal().d(TAG, "getOrCreateMessagingToken")
            // The cache may also have been filled by getMessagingTokenWithId, and it is returned
            // as is without reading the database.
            if (instance != null) {
                Logger.internal().d(TAG, "returning cached instance")
                return instance as MessagingToken
            }

            val opal = Application.getCurrentApplication()
            var messagingToken: MessagingToken? = opal?.messagingToken

            if (messagingToken != null) {
                Logger.internal().d(TAG, "MessagingToken found in DB")
            } else {
                messagingToken = createMessagingToken(opal)
            }

            instance = messagingToken

            return instance as MessagingToken
        }
    }
    var token: String? = null
    get() {
        // Each read refreshes the backing field from contentValues, so the setter compares against
        // the last value read or set.
        field = contentValues.getAsString("token")
        return field
    }
    set (token) {
        // Assigning the same value does nothing; a different value is stored, sets the status
        // false and saves immediately.
        if (field != token) {
            field = token
            contentValues.put("token", token)
            setStatusFalse()
            save()
        }
    }
    override val type: Int
        get() = 11
    constructor() : super("MessagingToken") {}

    fun shouldRequestFCMToken(): Boolean {
        val device = TBOpalManager.instance.currentApplication.device
        // Requests a token when none is stored or there is no device, and otherwise when the
        // stored app build or OS version differs from what DeviceHelper reports now.
        return if (UtilitiesHelper.isEmpty(this.token) || device == null) {
            true
        } else device.appBuild != DeviceHelper.applicationBuild || device.osVersion != DeviceHelper.operatingSystemVersion

    }
}
