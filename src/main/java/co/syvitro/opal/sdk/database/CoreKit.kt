/*
 * Core kit driven by the SDK's kit machinery: it names itself, registers and schedules the core
 * background jobs, cancels work left under old tags, and runs maintenance. Maintenance always runs
 * database upkeep. Only when the manager's restart returns true does it also refresh the user
 * session and send pending preferences, events and the messaging token. A single instance is
 * created lazily through getInstance, which also registers the activity lifecycle callbacks once.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.job.TBOpalAdvertisingIdJob
import co.syvitro.opal.sdk.job.TBOpalDailyStartJob
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.job.TBOpalJob
import co.syvitro.opal.sdk.job.TBOpalMaintenanceJob
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.lifecycle.TBOpalActivityLifecycleCallbacks
import co.syvitro.opal.sdk.preference.PreferenceManager
import co.syvitro.opal.sdk.util.helper.Logger

import usersession.UserSessionManager

class CoreKit private constructor() : TBOpalKit() {

    override val version: String
        get() = "3.2.6-beta01"


    override val isAvailable: Boolean
        get() = true

    override val name: String
        get() = "OPAL_CORE"

    override val feature: Int
        get() = -1

    override fun initialize() {
        // Doing nothing
    }

    /**
     * Registers the three core jobs before calling the base implementation.
     */
    override fun addJobs() {
        this.addKitJob(TBOpalDailyStartJob.TAG, TBOpalDailyStartJob::class.java)
        this.addKitJob(TBOpalMaintenanceJob.TAG, TBOpalMaintenanceJob::class.java)
        this.addKitJob(TBOpalAdvertisingIdJob.TAG, TBOpalAdvertisingIdJob::class.java)

        super.addJobs()
    }

    /**
     * Cancels work still queued under the old tags of the core jobs and under the initializer
     * tags, so leftover work is removed before scheduleJobs queues the current jobs.
     */
    override fun clearOldJobs() {
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalDailyStartJob.OLD_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalMaintenanceJob.OLD_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalAdvertisingIdJob.OLD_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.DAILY_START_INITIALIZER_TAG)
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.MAINTENANCE_INITIALIZER_TAG)

        // Push registration work under both prefixes
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.PREFIX + "GCM_registration_job")
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.OLD_PREFIX + "GCM_registration_job")


        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.PREFIX + "register_for_push_job")
        TBOpalJob.cancelAllWorkByTag(Opal.ctx!!, TBOpalJob.OLD_PREFIX + "register_for_push_job")
    }

    /**
     * Database maintenance runs on every call. The sending steps run only when restart returns
     * true, and a null pending token is skipped.
     */
    override fun performMaintenance() {
        Logger.internal().d(TAG, "performMaintenance")

        DatabaseManager.getInstance().performMaintenance()

        if(TBOpalManager.instance.restart()) {

            UserSessionManager.INSTANCE.refreshSession()

            // Send the pending preference update if available
            PreferenceManager.getInstance().sendPendingIfAvailable()

            logPendingEvents()

            val messagingToken = MessagingToken.pending
            if (messagingToken != null) {
                RequestManager.getInstance().sendMessagingToken(messagingToken)
            }
        }
    }

    /**
     * Schedules four jobs, one more than addJobs registers; the registration job is scheduled here
     * with a false argument.
     */
    override fun scheduleJobs() {
        Logger.internal().d(TAG, "scheduleJobs")
        TBOpalDailyStartJob.scheduleJob(Opal.ctx!!)
        TBOpalMaintenanceJob.scheduleJob(Opal.ctx!!)
        TBOpalAdvertisingIdJob.scheduleJob(Opal.ctx!!)
        TBOpalFCMRegistrationJob.scheduleJob(Opal.ctx!!, false)
    }

    /**
     * Sends pending events only when the list is non-null and non-empty. The list is cast to
     * ArrayList for the request call.
     */
    private fun logPendingEvents() {
        Logger.internal().d(TAG, "logPendingEvents")
        val events = Event.pendingEvents

        if (events != null && !events.isEmpty()) {
            RequestManager.getInstance().logEventsInOpal(events as ArrayList<Event>)
        }
    }

    @Keep
    companion object {
        private val TAG = CoreKit::class.java.simpleName

        private var instance: CoreKit? = null

        /**
         * Lazily creates the singleton and registers the lifecycle callbacks only on that first
         * creation. Opal.ctx must be the Application context, or the cast throws.
         */
        fun getInstance(): CoreKit {
            if (instance == null) {
                instance = CoreKit()

                (Opal.ctx as android.app.Application).registerActivityLifecycleCallbacks(TBOpalActivityLifecycleCallbacks.getInstance())
            }

            return instance as CoreKit
        }
    }
}
