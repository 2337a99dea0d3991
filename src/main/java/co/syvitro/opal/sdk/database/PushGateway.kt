/*
 * Stores one push registration record per application: sender ID, registration ID, app build, OS
 * version, an opt-in flag (1 or 0) and a server status. getOrCreatePushGateway finds the record by
 * applicationID or creates it, and makes sure the application links to it. isRegistered reads the
 * flag together with the server status. shouldReceivePushMessages and
 * shouldRegisterForPushMessagingInOpal add the system notification setting on top. getPending
 * returns the record while its status reads false, so it can be sent to the server.
 */
package co.syvitro.opal.sdk.database

import android.app.NotificationManager
import android.content.Context
import androidx.annotation.Keep
import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger

class PushGateway : TBOpalDatabaseObject {

    override val type: Int
        get() = 6

    internal constructor() : super("PushGateway")

    /**
     * ON stores flag 1 and OFF stores 0. applicationID is set before setServerStatus and save, so
     * the saved row can be found by getPushGateway.
     */
    private constructor(senderID: String, applicationID: Long, initializationMode: InitializationMode) : super("PushGateway") {
        setSenderID(senderID)
        appBuild = DeviceHelper.applicationBuild
        osVersion = DeviceHelper.operatingSystemVersion

        when(initializationMode){
            InitializationMode.ON -> setShouldReceivePushMessages(true)
            InitializationMode.OFF -> setShouldReceivePushMessages(false)
        }
        this.applicationID = applicationID
        setServerStatus()
        save()
    }

    var appBuild: Long
        get() = contentValues.getAsLong("appBuild")
        set(value) = contentValues.put("appBuild", value)

    var applicationID: Long
        get() = contentValues.getAsLong("applicationID")
        set(value) = contentValues.put("applicationID", value)

    var osVersion: String
        get() = contentValues.getAsString("osVersion")
        set(value) = contentValues.put("osVersion", value)



    val isRegistered: Boolean
        get() {

            Logger.internal().d(TAG, "isRegistered " + (contentValues.getAsInteger("shouldReceivePushMessages") == 1) + " && " + serverStatus?.isFalse?.not())
            // A pending status (0) counts as registered; only a missing status or a false one (-1)
            // makes this false, and so does a flag of 0.
            return contentValues.getAsInteger("shouldReceivePushMessages") == 1 && serverStatus != null && !serverStatus!!.isFalse
        }

    fun getSenderID(): String? {
        return contentValues.getAsString("gcmSenderID")
    }


    /**
     * Stored under the gcmSenderID column.
     */
    fun setSenderID(senderID: String?) {
        contentValues.put("gcmSenderID", senderID)
    }

    /**
     * Returns null when the key is absent from the loaded values as well as when it is stored as
     * NULL.
     */
    var registrationID: String?
        get() = if (contains("registrationID")) {
            contentValues.getAsString("registrationID")
        } else {
            null
        }
        set(registrationID) {
            // Null or blank input, such as "  ", is written as NULL rather than as text.
            if (registrationID != null && !registrationID.isBlank()) {
                contentValues.put("registrationID", registrationID)
            } else {
                contentValues.putNull("registrationID")
            }
        }

    fun setShouldReceivePushMessages(shouldReceivePushMessages: Boolean) {
        Logger.internal().d(TAG, "setShouldReceivePushMessages $shouldReceivePushMessages")
        contentValues.put("shouldReceivePushMessages", if (shouldReceivePushMessages) 1 else 0)
    }

    fun shouldReceivePushMessages(): Boolean {

        // With no context or no notification manager, the system status counts as off, so the
        // result is false.
        val notificationManager = Opal.ctx?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val systemNotificationStatus = notificationManager?.areNotificationsEnabled() ?: false


        val actualSettingInOpalAPI = contentValues.getAsInteger("shouldReceivePushMessages") == 1
        Logger.internal().d("shouldReceivePushMessages status: " + actualSettingInOpalAPI + ", systemStatus: " + systemNotificationStatus)
        Logger.internal().d("shouldReceivePushMessages: " + (actualSettingInOpalAPI && systemNotificationStatus))
        return actualSettingInOpalAPI && systemNotificationStatus

    }

    /**
     * True only when the record is not registered and system notifications are on; for example,
     * flag 0 with notifications enabled gives true, and so does flag 1 with status false.
     */
    fun shouldRegisterForPushMessagingInOpal(): Boolean {

        val notificationManager = Opal.ctx?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val systemStatus = notificationManager?.areNotificationsEnabled() ?: false

        if (!isRegistered && systemStatus) {

            Logger.internal().e(TAG, "isRegistered == false  && systemStatus == $systemStatus")

            return true
        } else {
            return false
        }
    }


    @Keep
    companion object {

        private val TAG = PushGateway::class.java.simpleName


        fun getPushGateway(application: Application): PushGateway? {
            Logger.internal().d(TAG, "getOrCreatePushGateway")

            // The !! throws if the application has no id.
            return TBOpalBaseDatabaseObject.selectSingle(PushGateway::class.java, "PushGateway", "applicationID = ?", arrayOf(application.getId()!!.toString()), null) as PushGateway?
        }

        fun getPushGatewayWithId(id: Long): PushGateway? {
            return TBOpalBaseDatabaseObject.selectSingle(PushGateway::class.java, "PushGateway", "Id = ?", arrayOf(id.toString()), null) as PushGateway?
        }

        fun getOrCreatePushGateway(application: Application, senderId: String, initializationMode: InitializationMode): PushGateway {

            Logger.internal().d(TAG, "getOrCreatePushGateway")

            var pushGateway: PushGateway? = PushGateway.getPushGateway(application)

            if (pushGateway == null) {

                val applicationID = application.getId()!!.toLong()

                pushGateway = PushGateway(senderId, applicationID, initializationMode)
                application.pushGateway = pushGateway
                application.save()
            }

            // Covers a gateway that was found by applicationID while the application holds no
            // pushGatewayId, so the link is restored.
            if (application.pushGatewayId == null) {
                application.pushGateway = pushGateway
                application.save()
            }

            return pushGateway
        }

        /**
         * Any exception is swallowed, so the result is null, or the gateway if the failure came
         * after the lookup.
         */
        fun getPending(): PushGateway? {
            var pushGatewayPending: PushGateway? = null


            try {
                val applicationID = TBOpalManager.instance.currentApplication.getId()!!

                val pushGateway = TBOpalBaseDatabaseObject.selectSingle(PushGateway::class.java, "PushGateway", "applicationID = ?", arrayOf(applicationID.toString()), null) as PushGateway?
                // a failure after the lookup still hands back the gateway found
                pushGatewayPending = pushGateway

                if (pushGateway != null) {

                    val serverStatus = pushGateway.serverStatus

                    // A gateway with no status stays pending and is returned; only a non-false
                    // status clears it.
                    if (serverStatus != null) {
                        if (!serverStatus.isFalse) {
                            pushGatewayPending = null
                        }

                    } else {
                        Logger.internal().e(TAG, "PushGateway ServerStatus is null.")
                    }

                } else {
                    Logger.internal().e(TAG, "PushGateway is null.")
                }
            } catch (ignored: Exception) {
            }

            return pushGatewayPending
        }
    }


}
