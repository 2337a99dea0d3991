/*
 * Defines an abstract WorkManager worker base whose companion holds the tag prefixes and tag
 * helpers that the job subclasses share. Subclasses build their tags from PREFIX. Schedulers call
 * isNotScheduled to skip enqueuing while unfinished work with a tag exists, and cancelAllWorkByTag
 * cancels by tag.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * # TBOpalJob
 *
 * @suppress
 */
@Keep
abstract class TBOpalJob(appContext: Context, workerParams: WorkerParameters) 
    : Worker(appContext, workerParams)
{
    @Keep
    companion object {

        @JvmStatic
        @Keep
        val PREFIX = "OP_JOB_"

        @JvmStatic
        @Keep
        val OLD_PREFIX = "OPAL_JOB_"

        /**
         * Built from OLD_PREFIX, so the value is "OPAL_JOB_daily_start_initializer_job".
         */
        @JvmStatic
        @Keep
        val DAILY_START_INITIALIZER_TAG = "${OLD_PREFIX}daily_start_initializer_job"

        @JvmStatic
        @Keep
        val MAINTENANCE_INITIALIZER_TAG = "${OLD_PREFIX}maintenance_initializer_job"

        @JvmStatic
        @Keep
        fun cancelAllWorkByTag(context: Context, tag: String) {
            // Cancels every request carrying the tag, whatever unique name it was enqueued under.
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(tag)
        }

        @JvmStatic
        @Keep
        fun isNotScheduled(context: Context, tag: String): Boolean {
            try {
                val workManager = WorkManager.getInstance(context)
                // get() blocks the calling thread until WorkManager answers the query.
                val workInfos = workManager.getWorkInfosByTag(tag).get()
                // Starts true, so an empty list, meaning no work was ever tagged, counts as not
                // scheduled.
                var notScheduled = true
                // Any work info for the tag that has not finished makes the result false
                for (workInfo in workInfos) {
                    Logger.internal().e("workInfo", workInfo.toString())
                    if (!workInfo.state.isFinished) notScheduled = false
                }
                return notScheduled
            } catch(e: Exception) {
                Logger.internal().e("TBOpalJob", "isNotScheduled()",
                    e)
                // Any failure of the query counts as not scheduled, so callers go on to enqueue.
                return true
            }
        }
    }
}
