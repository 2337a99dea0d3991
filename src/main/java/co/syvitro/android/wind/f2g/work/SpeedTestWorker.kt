/*
 * Runs a scheduled network speed test as a WorkManager job that stays in the foreground with a
 * progress notification. schedule enqueues one unique run whose input holds the test id, check id,
 * day number and username. doWork first tells the server the test is starting, then registers a
 * measurement agent and chains TEST_COUNT measurements through the executor's finish callback.
 * Each finished measurement advances count and progress, updates the ongoing notification and
 * starts the next run, until a final status is sent. Results reach doWork through suspended
 * continuations, and the outcome is shown as a separate success, error or cancel notification.
 */
package co.syvitro.android.wind.f2g.work

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import at.syritec.nettest.android.sdk.MeasurementAgent
import at.syritec.nettest.android.sdk.MeasurementExecutor
import at.syritec.nettest.android.sdk.config.MeasurementAgentConfiguration
import at.syritec.nettest.android.sdk.config.MeasurementServerConfiguration

import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.activity.MainActivity
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.io.network.ResponseListener
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.UserHelper

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * WorkManager builds a new instance for each run, so the mutable fields below start at their
 * initial values every attempt. The agent callbacks and GlobalScope coroutines inside doWork read
 * and change them.
 */
class SpeedTestWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    val serverConfiguration: MeasurementServerConfiguration =
        MeasurementServerConfiguration("measurement-server.example", 443, true)

    /**
     * Controller configuration handed to the MeasurementAgent created in doWork.
     */
    val agentConfiguration = MeasurementAgentConfiguration("https://controller.example/api/v1")

    var measurementAgent: MeasurementAgent? = null
    /**
     * Set in onRegistrationSuccess. Every later status update reads it with !!, so those updates
     * depend on registration having succeeded first.
     */
    var measurementAgentUuid: String? = null
    var measurementExecutor: MeasurementExecutor? = null

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Percentage shown in the notification and reported through setProgress. It grows by
     * PROGRESS_STEP for each measurement started after the first, so with 10 tests it reaches 90
     * before the bar is cleared on completion.
     */
    var progress: Int = 0
    /**
     * Number of measurements started so far. It is raised just before each runMeasurement call and
     * compared with TEST_COUNT when each measurement finishes.
     */
    var count: Int = 0

    override suspend fun doWork(): Result {

        // Long.MIN_VALUE, and Int.MIN_VALUE for dayNum, mark a missing value and are checked
        // before any network call.
        val speedTestId = inputData.getLong(SPEED_TEST_ID, Long.MIN_VALUE)
        // A missing check id or username fails at once without a notification, because there is no
        // username for the notification intent.
        val checkId = inputData.getString(CHECK_ID) ?: return Result.failure()
        val dayNum = inputData.getInt(DAY_NUM, Int.MIN_VALUE)
        val userName = inputData.getString(USERNAME) ?: return Result.failure()
        val user = UserHelper.getUserWithUsername(applicationContext, userName)
        Log.w(TAG, "runAttemptCount: $runAttemptCount")
        // runAttemptCount counts earlier runs of this request. Any rerun, such as one after the
        // system stopped the worker, ends here as a failure with an error notification and does
        // not start a second test.
        if (runAttemptCount > 0 || user == null) {
            showErrorNotification(userName)
            return Result.failure()
        }
        try {
            if (speedTestId != Long.MIN_VALUE && checkId.isNotBlank() && dayNum != Int.MIN_VALUE) {
                // Suspends until the server answers the start request. onError resumes with an
                // exception that the generic catch turns into an error notification, so no
                // measurement runs unless the start call succeeded.
                suspendCoroutine<Int> { cont ->
                    RequestManager.getInstance().startSpeedTest(applicationContext, user, speedTestId, checkId, dayNum.toString(),
                        object : ResponseListener {
                            override fun onSuccess(model: WModel) {
                                cont.resume(1)
                            }

                            override fun onError(error: WError) {
                                cont.resumeWithException(NullPointerException())
                            }
                        })
                }
                val builder: NotificationCompat.Builder = createNotification()
                // Promotes the worker to the foreground with the progress notification before the
                // long measurement phase. The returned future is not awaited.
                setForegroundAsync(createForegroundInfo(builder))
                measurementAgent = MeasurementAgent(
                    agentConfiguration,
                    applicationContext
                )
                // The executor is created on the main dispatcher. Once withContext returns, the
                // worker continues on its own dispatcher.
                withContext(Dispatchers.Main) {
                    measurementExecutor = measurementAgent?.createMeasurementExecutor()
                }
                // This suspension ends only through a resume call in the callbacks below.
                // resume(1) follows an accepted COMPLETED status, and a CancellationException
                // follows an accepted USER_CANCEL. Any agent, measurement or request error resumes
                // with another exception.
                suspendCoroutine<Int> { cont ->
                    measurementAgent!!.addRegistrationCallback(object: MeasurementAgent.RegistrationCallback {
                        override fun onRegistrationSuccess(uuid: String) {
                            measurementAgentUuid = uuid

                            // Runs TEST_COUNT measurements one after another, then reports the result
                            measurementExecutor?.addMeasurementCallback(object: MeasurementExecutor.MeasurementCallback {
                                override fun onMeasurementProgress(progressInfo: MeasurementExecutor.ProgressInfo?) {
                                }

                                // A single failed measurement ends the whole run with the error
                                // notification, and no further measurements are started.
                                override fun onMeasurementError(exception: MeasurementExecutor.MeasurementExecutorException) {
                                    cont.resumeWithException(NullPointerException())
                                }

                                // Trace with TEST_COUNT 10: the first run sets count to 1. Each
                                // finish while count is below 10 raises it again, so finishes 1 to
                                // 9 start runs 2 to 10, and the finish of run 10, with count at
                                // 10, takes the completion branch.
                                override fun onMeasurementFinished(uuid: String, openDataUuid: String) {
                                    Log.i(TAG, "onMeasurementFinished: $count $uuid")
                                    if (count < TEST_COUNT) {
                                        // isStopped becomes true once the work is cancelled, for
                                        // example through the notification's cancel action. The
                                        // next finished measurement then reports USER_CANCEL and
                                        // starts no further run.
                                        if (!isStopped) {
                                            count++
                                            progress += PROGRESS_STEP
                                            builder.setProgress(PROGRESS_MAX, progress, false)
                                                .setContentText(String.format(applicationContext.getString(R.string.speed_test_test_notification_in_progress_info),"$progress%"))
                                            notificationManager.notify(NOTIFICATION_ID, builder.build())

                                            // setProgress is a suspend function, so it and the
                                            // next measurement are launched in a coroutine from
                                            // this non-suspending callback.
                                            GlobalScope.async {
                                                setProgress(workDataOf(Progress to progress))
                                                measurementExecutor?.runMeasurement(applicationContext)

                                                delay(TEST_GAP)
                                            }
                                        } else {
                                            GlobalScope.async {
                                                updateSpeedTestStatus(user, speedTestId, "USER_CANCEL", measurementAgentUuid!!, dayNum, object: ResponseListener {
                                                    override fun onError(error: WError) {
                                                        cont.resumeWithException(NullPointerException())
                                                    }

                                                    override fun onSuccess(model: WModel) {
                                                        // A successful cancel report resumes with
                                                        // CancellationException, so doWork ends in its
                                                        // cancel branch. A failed report leads to the error
                                                        // notification instead.
                                                        cont.resumeWithException(CancellationException())
                                                    }

                                                })
                                            }
                                        }
                                    } else {
                                        // A max and progress of 0 remove the progress bar from the
                                        // ongoing notification.
                                        builder.setContentText(applicationContext.getText(R.string.action_complete))
                                            .setProgress(0,0,false)
                                        notificationManager.notify(NOTIFICATION_ID, builder.build())

                                        // Only an accepted COMPLETED status resumes normally,
                                        // which leads to the success notification and
                                        // Result.success.
                                        updateSpeedTestStatus(user, speedTestId, "COMPLETED", measurementAgentUuid!!, dayNum, object: ResponseListener {
                                            override fun onError(error: WError) {
                                                cont.resumeWithException(NullPointerException())
                                            }

                                            override fun onSuccess(model: WModel) {
                                                cont.resume(1)
                                            }

                                        })
                                    }
                                }
                            })

                            // Starts the first measurement and sets count to 1, so the finish
                            // callback knows one run has happened. If the work was already stopped
                            // during registration, USER_CANCEL is reported and nothing is
                            // measured.
                            GlobalScope.async {
                                if (!isStopped) {
                                    count++
                                    measurementExecutor?.runMeasurement(applicationContext)
                                } else {
                                    updateSpeedTestStatus(user, speedTestId, "USER_CANCEL", measurementAgentUuid!!, dayNum, object: ResponseListener {
                                        override fun onError(error: WError) {
                                            cont.resumeWithException(NullPointerException())
                                        }

                                        override fun onSuccess(model: WModel) {
                                            cont.resumeWithException(CancellationException())
                                        }

                                    })
                                }
                            }
                        }

                        // A registration failure surfaces as a plain Exception and ends in the
                        // error notification.
                        override fun onRegistrationError(error: MeasurementAgent.MeasurementAgentException) {
                            cont.resumeWithException(Exception("onRegistrationError"))
                        }
                    })

                    // The callback is attached before register is called, so a result delivered
                    // during the call still reaches it.
                    measurementAgent!!.register()
                }
                showSuccessNotification(userName)
                return Result.success()
            } else {
                showErrorNotification(userName)
                return Result.failure()
            }
        } catch (cancellation: CancellationException) {
            showCancelNotification(userName)
            return Result.failure()
        }
        catch (exception: Exception) {
            showErrorNotification(userName)
            return Result.failure()
        }
    }

    /**
     * Forwards to RequestManager with dayNum as text and an empty string in the argument after the
     * measurement uuid. The listener receives the server's answer.
     */
    fun updateSpeedTestStatus(user: User?, speedTestId: Long, status: String, measurementUuid: String, dayNum: Int, listener: ResponseListener) {
        RequestManager.getInstance()
            .updateSpeedTestStatus(
                applicationContext,
                user,
                speedTestId,
                status,
                measurementUuid,
                "",
                dayNum.toString(),
                listener
            )
    }

    /**
     * Foreground service types exist only from Android 10 (Q), so the data-sync type is passed
     * only there. Older versions use the two-argument constructor.
     */
    fun createForegroundInfo(builder: NotificationCompat.Builder): ForegroundInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else ForegroundInfo(NOTIFICATION_ID, builder.build())
    }

    /**
     * Uses id 2, while error and cancel use 3 and 4. All three differ from NOTIFICATION_ID, so a
     * result notification does not overwrite the ongoing progress notification.
     */
    fun showSuccessNotification(username: String?) {
        showNotification(2, username, applicationContext.
                        getString(R.string.speed_test_test_notification_title),
                    applicationContext.getString(R.string.speed_test_test_notification_in_progress_completed))
    }

    fun showErrorNotification(username: String?) {
        showNotification(3, username, applicationContext.
                        getString(R.string.speed_test_test_notification_title),
                    applicationContext.getString(R.string.speed_test_test_notification_in_progress_failed))
    }

    fun showCancelNotification(username: String?) {
        showNotification(4, username, applicationContext.
                        getString(R.string.speed_test_test_notification_title),
                    applicationContext.getString(R.string.speed_test_test_notification_in_progress_cancel))
    }

    /**
     * Builds a high-priority, auto-cancelling notification that opens MainActivity for the given
     * user. Posting under an id replaces any earlier notification with that same id.
     */
    fun showNotification(id: Int, username: String?, title: String, contentText: String) {
        val channelId = applicationContext.getString(R.string.speed_test_test_notification_channel_important)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setContentText(contentText)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_opal_statusbar)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(getActivityIntent(username))

        // Notification channels exist only from Android 8 (O), so the channel is created or reused
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(createHighNotificationChannel(channelId, channelId).id)
        }

        notificationManager.notify(id, builder.build())
    }

    fun createNotification(): NotificationCompat.Builder {
        // The cancel action uses WorkManager's cancel intent for this request's id. Firing it
        // stops the work, which the isStopped checks in doWork then observe.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(this.id)
        val channelId = applicationContext.getString(R.string.speed_test_test_notification_channel)

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(applicationContext.getString(R.string.speed_test_test_notification_title))
            .setContentText(String.format(applicationContext.getString(R.string.speed_test_test_notification_in_progress_info),"$progress%"))
            .setTicker(applicationContext.getString(R.string.speed_test_test_notification_title))
            .setSmallIcon(R.drawable.ic_opal_statusbar)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setProgress(PROGRESS_MAX, 0, true)
            .addAction(R.drawable.btn_close, applicationContext.getString(R.string.cancel), intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(createLowNotificationChannel(channelId, channelId).id)
        }

        return builder
    }

    /**
     * Creating a channel whose id already exists does not fail, but the platform keeps the
     * existing channel's importance. IMPORTANCE_LOW therefore takes effect only on first creation.
     */
    @TargetApi(26)
    fun createLowNotificationChannel(channelId: String, channelName: String): NotificationChannel {
        val chan: NotificationChannel = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(chan)
        return chan
    }

    /**
     * Same as the low variant but with IMPORTANCE_HIGH. It is used for the result notifications on
     * their own channel id.
     */
    @TargetApi(26)
    fun createHighNotificationChannel(channelId: String, channelName: String): NotificationChannel {
        val chan: NotificationChannel = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(chan)
        return chan
    }

    /**
     * Request code 1 with FLAG_UPDATE_CURRENT means every call refers to the same PendingIntent
     * and replaces its extras, so the latest username is the one delivered. FLAG_IMMUTABLE sets
     * the mutability that Android 12 and later require.
     */
    fun getActivityIntent(userName: String?): PendingIntent {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // replaces any task the app already has.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (userName != null && userName.isNotBlank()) {
            // The account name is attached only for a non-blank username.
            intent.putExtra("account_name", userName)
        }
        val pendingActivity = PendingIntent.getActivity(applicationContext, 1, intent,
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)
        return pendingActivity
    }

    companion object {

        /**
         * TEST_GAP is 120000 ms, or two minutes. It is the delay run inside each coroutine that
         * starts a later measurement.
         */
        var TEST_COUNT = 10
        var TEST_GAP = 2 * 60 * 1000L
        /**
         * Evaluated once when the companion is initialized: 100 / 10 gives 10. Integer division
         * drops any remainder, and later changes to TEST_COUNT leave this value unchanged.
         */
        var PROGRESS_STEP = PROGRESS_MAX / TEST_COUNT

        const val TAG = "SpeedTestWorker"
        const val NOTIFICATION_ID = 1
        const val PROGRESS_MAX = 100
        /**
         * Key of the progress percentage passed to setProgress, which observers read from the
         * work's progress data.
         */
        const val Progress = "Progress"
        const val SPEED_TEST_ID = "SPEED_TEST_ID"
        const val USERNAME = "USERNAME"
        const val CHECK_ID = "CHECK_ID"
        const val DAY_NUM = "DAY_NUM"


        /**
         * Returns TAG for every test and day, so all scheduled runs share a single tag.
         */
        fun getTagFor(speedTest: SpeedTest, dayNum: Int): String {
            return TAG
        }

        fun schedule(context: Context, speedTest: SpeedTest, dayNum: Int, userName: String?) {
            // NetworkType.METERED keeps the work waiting until a metered connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.METERED)
                .setRequiresCharging(false)
                .build()
            // A null userName is stored as-is, and doWork then fails because USERNAME is missing.
            val inputData = Data.Builder()
                .putLong(SPEED_TEST_ID, speedTest.testId)
                .putString(CHECK_ID, speedTest.checkId)
                .putString(USERNAME, userName)
                .putInt(DAY_NUM, dayNum)
                .build()
            val work = OneTimeWorkRequest.Builder(SpeedTestWorker::class.java)
                .setConstraints(constraints)
                .addTag(getTagFor(speedTest, dayNum))
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()
            // The unique name is TAG with KEEP, so while a speed test is enqueued or running,
            // further schedule calls are dropped rather than queued.
            WorkManager
                .getInstance(context)
                .beginUniqueWork(TAG, ExistingWorkPolicy.KEEP, work)
                .enqueue()
        }

    }

}
