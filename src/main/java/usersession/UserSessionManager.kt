package usersession

import android.content.Context
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.Device
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.User
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalValidationException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * The user the device's session runs under: the logged-in app user, else the default
 * (anonymous) user the server gave the device. The session is the user id, kept per device
 * entity id so it survives restarts.
 */
class UserSessionManager private constructor() {

    private var session: String? = null

    fun setSession(session: String?) {
        this.session = session
    }

    /**
     * The session last stored for the device with this entity id, or null.
     */
    fun getTBOpalUserSession(entityId: String): String? =
        preferences().getString(entityId, null)

    private fun saveSession(userId: String) {
        session = userId
        Device.entityId?.let { preferences().edit().putString(it, userId).apply() }
    }

    private fun preferences() =
        Opal.ctx!!.getSharedPreferences("co.syvitro.opal.preferences.session", Context.MODE_PRIVATE)

    /**
     * The default user id, or null while the server has not given one.
     */
    val userModel: String?
        @Throws(TBOpalException::class)
        get() = User.getUsersForApplication(TBOpalManager.instance.currentApplicationOrThrow)
            ?.firstOrNull { it.isDefault }?.userID

    /**
     * Runs at every SDK start: a device without an active user gets the default user.
     */
    fun startSession() {
        val application = TBOpalManager.instance.currentApplication
        if (application.activeUser == null) {
            activateDefaultUser()
        }
    }

    /**
     * Sends the active user's binding again when the server does not have it yet.
     */
    fun refreshSession() {
        val user = TBOpalManager.instance.currentApplication.activeUser ?: return
        if (user.serverStatus?.isFalse == true) {
            if (user.isDefault) activateDefaultUser() else activate(user)
        }
    }

    fun login(userId: String) {
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "login") {
                if (userId.isEmpty() || userId.toByteArray().size > TBOpalValidationException.TBOpalValidationLimits.USER_SIZE_IN_BYTES) {
                    Logger.external().e(TAG, "User is invalid")
                    return@TBOpalRunnable
                }
                val user = User.getOrCreateUser(userId, false)
                if (session != userId || user.serverStatus?.isOK != true) {
                    user.setStatusFalse()
                    activate(user)
                }
            })
        } catch (e: Exception) {
            Logger.external().e(TAG, "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * Unbinds the logged-in user, drops that user's notifications and goes back to the default
     * user.
     */
    fun logout() {
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "logout") {
                val application = TBOpalManager.instance.currentApplication
                val user = application.activeUser
                if (user == null || user.isDefault) return@TBOpalRunnable
                RequestManager.getInstance().deactivateUser(user.userID)
                (TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?)?.dismissNotificationsForUser(user.userID)
                val defaultUser = User.getUsersForApplication(application)?.firstOrNull { it.isDefault }
                if (defaultUser != null) {
                    application.activeUser = defaultUser
                    application.save()
                    saveSession(defaultUser.userID)
                } else {
                    activateDefaultUser()
                }
            })
        } catch (e: Exception) {
            Logger.external().e(TAG, "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }
    }

    private fun activate(user: User) {
        if (RequestManager.getInstance().activateUser(user.userID)) {
            user.setStatusOK()
            saveSession(user.userID)
            // The user's own inbox messages come with the next fetch.
            (TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?)?.fetchInboxInternal()
        }
    }

    private fun activateDefaultUser() {
        val userId = RequestManager.getInstance().activateDefaultUser() ?: return
        val user = User.getOrCreateUser(userId, true)
        if (!user.isDefault) return
        user.setStatusOK()
        saveSession(userId)
        Opal.userObservable.publish(userId)
    }

    @Keep
    companion object {
        private const val TAG = "UserSessionManager"

        @JvmField
        val INSTANCE = UserSessionManager()

        val instance: UserSessionManager
            get() = INSTANCE

        val shared: UserSessionManager
            get() = INSTANCE

        private var deviceUuid: String? = null

        fun setDeviceUuid(uuid: String?) {
            deviceUuid = uuid
        }

        /**
         * The UUID part of an entity id "<applicationKey>::<uuid>".
         */
        fun uuidFromEntityId(entityId: String): String = entityId.substringAfter("::")
    }
}
