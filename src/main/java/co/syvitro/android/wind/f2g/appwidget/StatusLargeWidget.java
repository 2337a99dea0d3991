/*
 * Serves as the widget provider for the large status size. Each update request schedules a
 * one-time update and re-registers the periodic job from the widget's saved interval. Each
 * deletion clears the widget's saved settings and cancels its job. STATUS_UPDATE is the key handed
 * to WidgetUpdateJob and WidgetJobManager, and it is also the action of the alarm PendingIntent
 * those cancellations match.
 */
package co.syvitro.android.wind.f2g.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import co.syvitro.support.utils.helper.LogHelper;

public class StatusLargeWidget extends AppWidgetProvider {
    public static final String TAG = "StatusLargeWidget";

    public static final String STATUS_UPDATE = "co.syvitro.android.wind.f2g.widget.status.large.UPDATE";

    @SuppressWarnings("unused")
    public static final int APPWIDGET_CONFIGURE_WIDGET_TYPE_LARGE_INTENT_EXTRA = 3;

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        LogHelper.with(StatusLargeWidget.class)
                .e(TAG, "onUpdate");

        for (int appWidgetId: appWidgetIds) {
            LogHelper.with(StatusLargeWidget.class)
                    .e(TAG, "appWidgetId is: " + appWidgetId);

            enqueueWork(context, appWidgetId);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        LogHelper.with(StatusLargeWidget.class)
                .e(TAG, "onDisabled");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        LogHelper.with(StatusLargeWidget.class)
                .e(TAG, "onDeleted");

        // After this loop the interval reads as -1 and the account as null for these ids, and
        // their job is gone.
        for (int appWidgetId: appWidgetIds) {
            AppWidgetHelper.deleteAppwidgetFrequencyConfiguration(context, appWidgetId);
            AppWidgetHelper.deleteAppwidgetAccountConfiguration(context, appWidgetId);

            WidgetJobManager.getInstance(context).cancelUpdateJob(context, STATUS_UPDATE, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LogHelper.with(StatusLargeWidget.class)
                .e(TAG, "onEnabled");
    }

    /**
     * The one-time job is scheduled first; scheduleUpdateJob then cancels any alarm for the widget
     * and adds the periodic job only when the saved interval is above zero.
     */
    public final void enqueueWork(final Context context, int appWidgetId) {
        // update schedule
        WidgetUpdateJob.scheduleOneTimeJob(STATUS_UPDATE, appWidgetId);


        final long frequency = AppWidgetHelper.getAppwidgetFrequencyConfiguration(context, appWidgetId);
        WidgetJobManager.getInstance(context).scheduleUpdateJob(context, STATUS_UPDATE, appWidgetId, frequency);
    }
}
