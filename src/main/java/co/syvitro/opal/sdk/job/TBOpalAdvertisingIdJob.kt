/*
 * Runs a one-off WorkManager job that, after a delay, reads the advertising id from Play services
 * and stores it through TBOpalManager.setAdvertisingId. scheduleJob enqueues the job as unique
 * work named TAG, and doWork performs the read and store. No failure leads to a retry.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.TimeUnit

/**
 * # TBOpalAdvertisingIdJob
 *
 * Reads the advertising id from Play services shortly after start and stores it on the device,
 * unless the user limited ad tracking.
 *
 * @suppress
 */
@Keep
class TBOpalAdvertisingIdJob(appContext: Context, workerParams: WorkerParameters)
    : TBOpalJob(appContext, workerParams)
{
    @Keep
    companion object {

        /**
         * Serves as both the unique work name and the tag of the request.
         */
        @JvmStatic
        @Keep
        val TAG = "${PREFIX}advertising_id_job"

        @JvmStatic
        @Keep
        val OLD_TAG = "${OLD_PREFIX}advertising_id_job"

        @JvmStatic
        @Keep
        fun scheduleJob(context: Context) {
            val advertisingIdWorker = OneTimeWorkRequest.Builder(TBOpalAdvertisingIdJob::class.java)
                .setInitialDelay(Statics.ADVERTISING_ID_JOB_DELAY, TimeUnit.MILLISECONDS)
                .addTag(TAG)
                .build()

            // With REPLACE, a second call cancels a pending run and starts the delay over.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, advertisingIdWorker)
        }
    }

    override fun doWork(): Result {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            val advertisingId = info.id
            // A null id is skipped as well as limited tracking, so a stored id is left as it was.
            if (!info.isLimitAdTrackingEnabled && advertisingId != null) {
                TBOpalManager.instance.setAdvertisingId(advertisingId)
            }
        } catch (e: Exception) {
            // Without Play services there is no advertising id to store.
            Logger.internal().e(TAG, "advertising id not available", e)
        }
        // Success is returned even after an exception, so WorkManager does not retry. A new
        // attempt comes only from another scheduleJob call.
        return Result.success()
    }
}
