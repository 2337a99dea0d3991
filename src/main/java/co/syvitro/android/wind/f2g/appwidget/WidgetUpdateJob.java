/*
 * Runs as a WorkManager worker that refreshes one status widget, and offers static helpers to
 * schedule and cancel that work. Scheduling packs the action and widget id into the input data,
 * requires a connected network, and enqueues unique work whose name and tag are both
 * "TYPE:action:widgetId". When the work runs, doWork reads the same two values back and hands off
 * to the size-specific update matching the action. Periodic work is only enqueued when no
 * unfinished work carries its tag, and cancelling targets the periodic tag only.
 */
package co.syvitro.android.wind.f2g.appwidget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.syvitro.android.wind.f2g.appwidget.service.StatusLargeUpdate;
import co.syvitro.android.wind.f2g.appwidget.service.StatusMediumUpdate;
import co.syvitro.android.wind.f2g.appwidget.service.StatusSmallUpdate;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WidgetUpdateJob extends Worker {
    public static final String ACTION = "action";
    public static final String WIDGET_ID = "widget_id";
    /**
     * Shared by every static helper and resolved once, when the class is first loaded.
     */
    public static WorkManager workManager = WorkManager.getInstance();

    public enum JobType {
        ONE_TIME,
        PERIODIC
    }

    public WidgetUpdateJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    @NonNull
    public ListenableWorker.Result doWork() {
        final Data data = getInputData();
        String action = data.getString(ACTION);
        // -1 marks a missing id, the same value scheduleJob refuses to enqueue.
        int widgetId = data.getInt(WIDGET_ID, -1);

        // Returning failure rather than retry means WorkManager does not run this request again.
        if (UtilitiesHelper.isEmpty(action) || widgetId == -1)
            return ListenableWorker.Result.failure();
        // An action matching no case still reaches success below, with no update started.
        switch (action) {
            case "co.syvitro.android.wind.f2g.widget.status.small.UPDATE":
                new StatusSmallUpdate(getApplicationContext(), widgetId)
                        .enqueueWork(false);
                break;
            case "co.syvitro.android.wind.f2g.widget.status.medium.UPDATE":
                new StatusMediumUpdate(getApplicationContext(), widgetId)
                        .enqueueWork(false);
                break;
            case "co.syvitro.android.wind.f2g.widget.status.large.UPDATE":
                new StatusLargeUpdate(getApplicationContext(), widgetId)
                        .enqueueWork(false);
                break;
        }
        return ListenableWorker.Result.success();
    }

    /**
     * updateFrequency is in milliseconds, for example 21600000 for six hours.
     */
    public static void schedulePeriodicJob(String action, int widgetId, long updateFrequency) {
        scheduleJob(JobType.PERIODIC, action, widgetId, updateFrequency);
    }

    public static void scheduleOneTimeJob(String action, int widgetId) {
        // The frequency argument is not read on the one-time path.
        scheduleJob(JobType.ONE_TIME, action, widgetId, 0);
    }

    public static void scheduleJob(JobType jobType, String action, int widgetId, long updateFrequency) {
        // For example, PERIODIC plus the small action and widget 42 gives "PERIODIC:<action>:42".
        // The type prefix keeps one-time and periodic work for the same widget from sharing a
        // unique name.
        String TAG = (jobType.name() + ":") + action + ":" + widgetId;
        if (widgetId == -1)
            return;
        final Data inputData = new Data.Builder()
                .putString(ACTION, action)
                .putInt(WIDGET_ID, widgetId).build();

        // Both kinds of request wait until the device has a connected network.
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        switch (jobType) {
            case ONE_TIME:
                OneTimeWorkRequest oneTime = new OneTimeWorkRequest.Builder(WidgetUpdateJob.class)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                        .setInputData(inputData)
                        .setConstraints(constraints)
                        .addTag(TAG)
                        .build();
                // REPLACE drops any pending one-time request for the same widget and action, so
                // repeated taps collapse into one.
                workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, oneTime);
                break;
            case PERIODIC:
                // This blocks on a WorkManager query. While unfinished periodic work exists
                // nothing changes, so a new interval only takes effect after the old work is
                // cancelled.
                if (isNotScheduled(TAG)) {
                    // The 5-minute flex lets each run fall in the last five minutes of its period;
                    // with 21600000 ms that window is 5h55m to 6h.
                    PeriodicWorkRequest periodic = new PeriodicWorkRequest.Builder(WidgetUpdateJob.class, updateFrequency,
                            TimeUnit.MILLISECONDS,
                            5, TimeUnit.MINUTES)
                            .addTag(TAG)
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();
                    workManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, periodic);
                }
                break;
        }
    }

    public static void cancelJob(String action, int widgetId) {
        // Only the periodic tag is built here, so a pending one-time request for the same widget
        // is not cancelled.
        String TAG = (JobType.PERIODIC.name() + ":") + action + ":" + widgetId;
        workManager.cancelAllWorkByTag(TAG);
    }


    /**
     * Blocks the calling thread until WorkManager answers. It returns true when no work has the
     * tag, when all listed work is finished, or when the query throws.
     */
    public static boolean isNotScheduled(String tag) {
        // Starts true, so an empty result counts as not scheduled.
        boolean isNotScheduled = true;
        try {
            List<WorkInfo> workInfo = workManager.getWorkInfosByTag(tag).get();
            // Any unfinished work with the tag counts as scheduled
            for (WorkInfo workInStatus : workInfo) {
                LogHelper.with(WidgetUpdateJob.class).e("workInfo", workInStatus.toString());
                if (!workInStatus.getState().isFinished())
                    isNotScheduled = false;
            }
        } catch (Exception e) {
            LogHelper.with(WidgetUpdateJob.class).e(tag, "isNotScheduled()");
            // A failed query counts as not scheduled, which lets the caller enqueue again.
            return true;
        }
        return isNotScheduled;
    }
}
