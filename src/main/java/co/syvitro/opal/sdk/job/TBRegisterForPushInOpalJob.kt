/*
 * Registers the device for push messaging in the background through a one-time WorkManager job.
 * scheduleJob enqueues unique work under TAG with exponential backoff, replacing any pending
 * request. doWork calls PushKit's registerForPushMessaging(false). A configuration exception marks
 * the work failed and is rethrown on the main looper.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

/**
 * # TBRegisterForPushInOpalJob
 *
 * @suppress
 */
class TBRegisterForPushInOpalJob(appContext: Context,
                                 workerParams: WorkerParameters) 
    : TBOpalJob(appContext, workerParams)
{
    @Keep
    companion object {

        @JvmStatic
        val TAG = "${PREFIX}fcm_register_for_push_job"

        @JvmStatic
        fun scheduleJob(context: Context) {
            // Retry delays follow an exponential backoff that starts at
            // Statics.EXPONENTIAL_BACKOFF milliseconds.
            val fcmWorkerRequest = OneTimeWorkRequest.Builder(
                TBRegisterForPushInOpalJob::class.java)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                    Statics.EXPONENTIAL_BACKOFF, TimeUnit.MILLISECONDS)
                .addTag(TAG)
                .build()

            val workManager = WorkManager.getInstance(context)

            // REPLACE cancels any unfinished request with the same unique name, so repeated calls
            // keep only the latest request.
            workManager.beginUniqueWork(TAG,
                ExistingWorkPolicy.REPLACE, fcmWorkerRequest)
                .enqueue()
        }
    }

    final override fun doWork(): Result {
        Logger.internal().d(TAG, "doWork()")
        try {
            // The !! requires PushKit.instance to be set before the job runs; a null instance
            // throws NullPointerException, which the catch below does not handle.
            PushKit.instance!!.registerForPushMessaging(false)
        } catch(tbOpalConfigurationException: TBOpalConfigurationException) {
            // Rethrow on the main thread so the configuration error is not swallowed by the worker
            Handler(Looper.getMainLooper()).post { throw tbOpalConfigurationException }
            // Failure is terminal for a one-time request, so WorkManager does not retry it.
            return Result.failure()
        }
        // Reached only when registerForPushMessaging returns without throwing.
        return Result.success()
    }
}
