/*
 * Schedules and cancels widget update jobs through WidgetUpdateJob and cancels alarms set as
 * broadcast PendingIntents. One shared instance is created lazily, and the first getInstance call
 * also fills the static AlarmManager and ConnectivityManager fields. The methods that use those
 * fields depend on getInstance having run first.
 */
package co.syvitro.android.wind.f2g.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.syvitro.support.utils.helper.LogHelper;

public class WidgetJobManager {
    public static AlarmManager alarmManager;
    public static ConnectivityManager connectivityManager;
    public static WidgetJobManager instance;

    /**
     * Later calls return the first instance and ignore their context; the system services are
     * taken from the application context rather than the context passed in.
     */
    public static WidgetJobManager getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetJobManager();

            alarmManager = (AlarmManager)context.getApplicationContext().
                    getSystemService(Context.ALARM_SERVICE);

            connectivityManager = (ConnectivityManager) context.getApplicationContext().
                    getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return instance;
    }

    /**
     * Always tries to cancel an alarm matching this action and widget id first, then schedules the
     * periodic job only for a frequency above zero. A -1 or 0 leaves no periodic job. An exception
     * while cancelling is caught and does not stop the scheduling step.
     */
    public void scheduleUpdateJob(final Context context, final String action, final int appWidgetId, final long frequency) {
        // cancel any legacy alarm before scheduling the periodic job
        try {
            PendingIntent refreshIntent = getRefreshIntent(context, action, appWidgetId);

            if (alarmManager != null && refreshIntent != null) {
                alarmManager.cancel(refreshIntent);
            }
        } catch (Exception e) {
        }

        if (frequency > 0) {
            WidgetUpdateJob.schedulePeriodicJob(action, appWidgetId, frequency);
        }
    }

    public void scheduleOneTimeUpdateJob(final String action, final int appWidgetId) {
        WidgetUpdateJob.scheduleOneTimeJob(action, appWidgetId);
    }

    public void cancelUpdateJob(final Context context, final String action, final int appWidgetId) {
        LogHelper.with(WidgetJobManager.class)
                .e("cancelAlarms", "onDeleted: Alarm manager is cancelled.");

        // The job is cancelled first, then the alarm, using a PendingIntent built the same way as
        // in scheduleUpdateJob so the two match.
        WidgetUpdateJob.cancelJob(action, appWidgetId);

        alarmManager.cancel(getRefreshIntent(context, action, appWidgetId));
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }

        return false;
    }

    /**
     * The widget id is the request code, so each widget gets its own PendingIntent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing one, and FLAG_IMMUTABLE is required
     * when targeting API 31 and later.
     */
    public final PendingIntent getRefreshIntent(final Context context, final String action, final int appWidgetId) {
        Intent intent = new Intent(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getBroadcast(context,  appWidgetId , intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
