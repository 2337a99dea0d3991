/*
 * Runs a one-off WorkManager job that sends the stored FCM token to the server. scheduleJob passes
 * the force flag as input data and sets exponential backoff from Statics.EXPONENTIAL_BACKOFF.
 * doWork gets or creates the token record and sends it when needed. It returns retry while the
 * record's status is not OK, so WorkManager re-runs the job with growing delays.
 */
package co.syvitro.opal.sdk.job

import android.content.Context
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.syvitro.opal.sdk.database.MessagingToken
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.TimeUnit

/**
 * # TBOpalFCMRegistrationJob
 *
 * Registers the device's FCM token with Opal: sends the stored token when the server does not
 * have it yet, or always when forced. New tokens themselves reach the SDK through
 * TBOpalFirebaseMessagingService.onNewToken.
 *
 * @suppress
 */
@Keep
class TBOpalFCMRegistrationJob(appContext: Context, workerParams: WorkerParameters)
    : TBOpalJob(appContext, workerParams)
{
    @Keep
    companion object {

        @JvmStatic
        @Keep
        val TAG = "${PREFIX}fcm_registration_job"

        /**
         * Key of the force flag in the job's input data.
         */
        private const val FORCE = "force"

        @JvmStatic
        @JvmOverloads
        @Keep
        fun scheduleJob(context: Context, force: Boolean = true) {
            val fcmWorkerRequest = OneTimeWorkRequest.Builder(TBOpalFCMRegistrationJob::class.java)
                .setInputData(workDataOf(FORCE to force))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Statics.EXPONENTIAL_BACKOFF, TimeUnit.MILLISECONDS)
                .addTag(TAG)
                .build()

            // REPLACE drops a pending run, so the force flag of the latest call is the one used.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, fcmWorkerRequest)
        }
    }

    override fun doWork(): Result {
        Logger.internal().d(TAG, "doWork()")
        val messagingToken = MessagingToken.getOrCreateMessagingToken()
        // With no token there is nothing to send, so the job ends with success and is not retried.
        if (messagingToken.token.isNullOrEmpty()) {
            return Result.success()
        }
        // A missing flag reads as false. If force is false and the status is already OK, no
        // request is made.
        if (inputData.getBoolean(FORCE, false) || messagingToken.serverStatus?.isOK != true) {
            RequestManager.getInstance().updateMessagingToken(messagingToken)
        }
        // updateMessagingToken sets the status to OK or FALSE. A failed send returns retry, for
        // example after a connection error.
        return if (messagingToken.serverStatus?.isOK == true) Result.success() else Result.retry()
    }
}
