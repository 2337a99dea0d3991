/*
 * Keeps one periodic WorkManager job whose every run calls TBOpalManager.forceStart. scheduleJob
 * enqueues that job only when isNotScheduled reports nothing for TAG. It uses an interval and flex
 * window from Statics, so each run falls in the last flex part of each interval.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

/**
 * # TBOpalDailyStartJob
 *
 * Once a day, starts the SDK with a forced device update.
 *
 * @suppress
 */
@Keep
class TBOpalDailyStartJob(appContext: Context, workerParams: WorkerParameters)
    : TBOpalJob(appContext, workerParams)
{
    @Keep
    companion object {

        @JvmStatic
        @Keep
        val TAG = "${PREFIX}daily_start_job"

        @JvmStatic
        @Keep
        val OLD_TAG = "${OLD_PREFIX}daily_start_job"

        @JvmStatic
        @Keep
        fun scheduleJob(context: Context) {
            // Because of this guard, repeated calls do not reach REPLACE. REPLACE would cancel the
            // existing periodic work and restart its schedule each time.
            if (isNotScheduled(context, TAG)) {
                Logger.internal().d(TAG, "scheduleJob()")

                val dailyWorker = PeriodicWorkRequest.Builder(
                    TBOpalDailyStartJob::class.java, Statics.DAILY_START_JOB_INTERVAL,
                    TimeUnit.MILLISECONDS, Statics.DAILY_START_JOB_FLEX_INTERVAL,
                    TimeUnit.MILLISECONDS)
                    .addTag(TAG)
                    .build()

                // REPLACE takes effect only when the guard above passes, for instance when no work
                // exists for TAG.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.REPLACE, dailyWorker)
            }
        }
    }

    override fun doWork(): Result {
        TBOpalManager.instance.forceStart()
        // Success is returned whatever forceStart did, so the period continues and no retry is
        // queued.
        return Result.success()
    }
}
