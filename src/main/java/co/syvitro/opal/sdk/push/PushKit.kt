/*
 * A singleton kit that plugs push messaging into the SDK kit lifecycle. It registers its
 * background jobs, cancels jobs scheduled under older tags, runs maintenance checks, and registers
 * or unregisters the device with the push gateway. senderId and initializationMode are filled by
 * OpalPush.init and must be set before the queued registration task runs, since it dereferences
 * both with !!. Inbox and notification calls go to InboxManager and InboxItemPresenter, and
 * registration and table clearing are queued on TBOpalExecutor.
 */
package co.syvitro.opal.sdk.push

import androidx.annotation.Keep

import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.job.TBOpalJob
import co.syvitro.opal.sdk.job.TBRegisterForPushInOpalJob
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.push.inbox.InboxManager
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity
import co.syvitro.opal.sdk.push.util.helper.FcmPushHelper
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.ManifestValidator
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import op.PushBootstrap
import op.InboxItemPresenter

/**
 * This class manages the push messaging related functionality of the OPAL SDK
 */
class PushKit private constructor() : TBOpalKit(), PushInterface {

    /**
     * FCM sender id; an empty value makes registerForPushMessaging log an error and return without
     * queuing work.
     */
    @JvmField
    var senderId: String? = null
    /**
     * Passed with senderId to getActivePushGateway when the registration task runs.
     */
    @JvmField
    var initializationMode: InitializationMode? = null

    override val feature: Int
        get() = 300

    override val name: String
        get() = "OPAL_PUSH"

    override val version: String
        get() = "3.2.6-beta01"

    override fun addJobs() {
        addKitJob(TBRegisterForPushInOpalJob.TAG, TBRegisterForPushInOpalJob::class.java)
        addKitJob(TBOpalFCMRegistrationJob.TAG, TBOpalFCMRegistrationJob::class.java)

        // The two kit jobs are added first, then the superclass implementation runs.
        super.addJobs()
    }

    override fun clearOldJobs() {
        // Both naming prefixes are cancelled for both job names, so work scheduled under either
        // scheme is removed. Opal.ctx must be non-null or this throws.
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.OLD_PREFIX + "GCM_registration_job")
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.OLD_PREFIX + "register_for_push_job")
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.PREFIX + "GCM_registration_job")
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.PREFIX + "register_for_push_job")
    }

    override fun dismissNotificationsForUser(user: String) {
        InboxItemPresenter.dismissNotificationsForUser(user)
    }

    override fun emptyTables() {
        try {
            // Clearing runs asynchronously in EmptyTablesAction; if submitting fails, the error is
            // only printed.
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "emptyTables", EmptyTablesAction()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun fetchInboxInternal() {
        InboxManager.fetchInboxInternal()
    }

    override fun getSenderId(): String? {
        return senderId
    }

    override fun initialize() {
        // Initialization here only triggers an inbox fetch.
        fetchInboxInternal()
    }

    override fun notifyUnreadCount() {
        InboxManager.getInstance().updateInboxMessages()
    }

    override fun performMaintenance() {
        try {
            // referencing PushBootstrap makes sure it is initialized
            PushBootstrap

            // Play Services and both push activities are checked first. An exception from any of
            // these checks skips every later step and is logged by the outer catch.
            ManifestValidator.checkPlayServices()
            ManifestValidator.validateActivity("opal-push manifest validation", TBOpalNotificationActivity::class.java)
            ManifestValidator.validateActivity("opal-push manifest validation", OpalRichPushMessageActivity::class.java)

            // Queued inbox status updates are sent before old inbox rows are deleted and pending
            // gateway work is retried.
            InboxManager.getInstance().sendPendingStatusUpdates()

            // remove inbox messages without a valid category
            TBOpalBaseDatabaseObject.deleteFromTable("Inbox", "category is NULL OR category = ?", arrayOf("-1"))

            // The pending-gateway retry has its own catch, so a failure here is only printed and
            // does not reach the outer log.
            try {
                val pushGateway = PushGateway.getPending()
                if (null != pushGateway) {
                    Logger.internal().d("logPendingPushGatewayActions", "pushGateway != null")
                    // Passes false as the job-in-progress flag, whereas registerForPushMessaging
                    // forwards its own argument.
                    FcmPushHelper.enablePushMessaging(pushGateway, false)
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }

        } catch (e: Exception) {
            Logger.internal().e("" + e.message)
        }

    }

    /**
     * Registers for or unregisters from push messaging, depending on the active push gateway.
     *
     * @param jobInProgress Whether there is job in progress or not
     */
    override fun registerForPushMessaging(jobInProgress: Boolean) {
        Logger.external().d("Registering for Push Messaging with:")

        // Checked before anything is queued, so an empty sender id never reaches the executor.
        if (UtilitiesHelper.isEmpty(senderId)) {
            Logger.external().e("OPAL", "FCMSenderID is invalid")
            return
        }

        // While the kit is unavailable the call logs only the opening line and does nothing else.
        if (isAvailable) {
            try {
                val registerPushTask = object : Function0<Unit> {
                    override fun invoke() {
                        try {
                            // senderId and initializationMode are read when the task runs, not
                            // when it is queued, so later changes before execution are picked up.
                            val pushGateway = TBOpalManager.instance.getActivePushGateway(senderId!!, initializationMode!!)
                            // The gateway decides the branch. If it should not receive pushes, the
                            // device is unregistered; otherwise it is registered with
                            // jobInProgress forwarded.
                            if (!pushGateway.shouldReceivePushMessages()) {
                                FcmPushHelper.disablePushMessaging(pushGateway)
                                Logger.external().d("Successfully unregistered from Push Messaging")
                            } else {
                                FcmPushHelper.enablePushMessaging(pushGateway, jobInProgress)
                                Logger.external().d("Successfully registered for Push Messaging")
                            }
                        } catch (e: TBOpalException) {
                            Logger.external().e("OPAL", "" + e.message)
                        }

                    }
                }

                // If submitting throws, the failure is logged as an initialization problem and no
                // registration is attempted.
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "registerForPushMessaging", registerPushTask))
            } catch (e: Exception) {
                Logger.external().e("Registering for Push Messaging", "OPAL is not initialized. Please check the OPAL SDK Documentation")
            }

        }
    }

    override fun scheduleJobs() {
        Logger.internal().d(TAG, "scheduleJobs")
        // Opal.ctx must be non-null here or this throws.
        TBRegisterForPushInOpalJob.scheduleJob(Opal.ctx!!)
    }

    override fun showNotification(data: Map<String, String>?) {
        InboxItemPresenter.showNotification(data)
    }

    @Keep
    companion object {

        internal val TAG = PushKit::class.java.simpleName

        /**
         * On first read the getter creates the kit by assigning through the property, then returns
         * the stored field, so every read yields a non-null kit. Assigning null makes the next
         * read build a new one.
         */
        var instance: PushKit? = null
            get() {
                if (field == null) {
                    instance = PushKit()
                }
                return field
            }
    }
}
