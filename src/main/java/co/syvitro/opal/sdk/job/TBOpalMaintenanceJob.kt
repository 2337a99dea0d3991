/*
 * Runs TBOpalManager maintenance periodically through WorkManager. scheduleJob asks isNotScheduled
 * whether unfinished work tagged TAG exists. Only if none exists does it enqueue a unique periodic
 * request with network and battery constraints. WorkManager then calls doWork once per period, and
 * doWork delegates to performMaintenance.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

/**
 * # TBOpalMaintenanceJob
 *
 * @suppress
 */
@Keep
class TBOpalMaintenanceJob(appContext: Context, workerParams: WorkerParameters) 
    : TBOpalJob(appContext, workerParams)
{
    @Keep
    companion object {

        @JvmStatic
        @Keep
        val TAG = "${PREFIX}maintenance_job"

        /**
         * Expands to "OPAL_JOB_maintenance_job", while TAG expands to "OP_JOB_maintenance_job".
         */
        @JvmStatic
        @Keep
        val OLD_TAG = "${OLD_PREFIX}maintenance_job"

        @JvmStatic
        @Keep
        fun scheduleJob(context: Context) {
            // Repeated calls while the request is enqueued or running leave it untouched, so its
            // period is not restarted.
            if (isNotScheduled(context,
                    TAG))
            {
                Logger.internal().d(TAG, "scheduleJob()")

                // The job waits until the device has a connection and its battery is not low.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()

                // Interval and flex are both in milliseconds, and each run falls within the last
                // flex window of its interval.
                val maintenanceWorker = PeriodicWorkRequest.Builder(
                    TBOpalMaintenanceJob::class.java, Statics.MAINTENANCE_JOB_INTERVAL,
                    TimeUnit.MILLISECONDS, Statics.MAINTENANCE_JOB_FLEX_INTERVAL,
                    TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(TAG)
                    .build()

                val workManager = WorkManager.getInstance(context)

                // REPLACE matters when the check above reported true despite existing work under
                // this name, for example after a failed query, and cancels that work first.
                workManager.enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.REPLACE, maintenanceWorker)
            }
        }
    }

    override fun doWork(): Result {

        TBOpalManager.instance.performMaintenance()
        // Returns success unconditionally once performMaintenance returns.
        return Result.success()
    }
}
