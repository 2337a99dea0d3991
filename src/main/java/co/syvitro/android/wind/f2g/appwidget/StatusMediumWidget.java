/*
 * Serves as the widget provider for the medium status size, with the same flow as the other sizes.
 * An update request gives each listed widget a one-time update and re-registers its periodic job
 * from the saved interval. A deletion removes the widget's interval and account settings and
 * cancels its scheduled job. STATUS_UPDATE identifies this size's jobs to WidgetUpdateJob and
 * WidgetJobManager and is the action of the alarm PendingIntent they cancel.
 */
package co.syvitro.android.wind.f2g.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import co.syvitro.support.utils.helper.LogHelper;

public class StatusMediumWidget extends AppWidgetProvider {
    public static final String TAG = "StatusMediumWidget";

    public static final String STATUS_UPDATE = "co.syvitro.android.wind.f2g.widget.status.medium.UPDATE";

    @SuppressWarnings("unused")
    public static final int APPWIDGET_CONFIGURE_WIDGET_TYPE_MEDIUM_INTENT_EXTRA = 2;

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        LogHelper.with(StatusMediumWidget.class)
                .e(TAG, "onUpdate");

        for (int appWidgetId: appWidgetIds) {
            LogHelper.with(StatusMediumWidget.class)
                    .e(TAG, "appWidgetId is: " + appWidgetId);
            enqueueWork(context, appWidgetId);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        LogHelper.with(StatusMediumWidget.class)
                .e(TAG, "onDisabled");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        LogHelper.with(StatusMediumWidget.class)
                .e(TAG, "onDeleted");

        // Clearing both keys makes later reads return -1 and null for these ids; the job cancel
        // also removes any alarm for the same action and id.
        for (int appWidgetId: appWidgetIds) {
            AppWidgetHelper.deleteAppwidgetFrequencyConfiguration(context, appWidgetId);
            AppWidgetHelper.deleteAppwidgetAccountConfiguration(context, appWidgetId);

            WidgetJobManager.getInstance(context).cancelUpdateJob(context, STATUS_UPDATE, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LogHelper.with(StatusMediumWidget.class)
                .e(TAG, "onEnabled");
    }

    /**
     * Orders the work as a one-time update first, then the periodic schedule, whose job is added
     * only for a saved interval above zero.
     */
    public final void enqueueWork(final Context context, int appWidgetId) {
        // update schedule
        WidgetUpdateJob.scheduleOneTimeJob(STATUS_UPDATE, appWidgetId);

        final long frequency = AppWidgetHelper.getAppwidgetFrequencyConfiguration(context, appWidgetId);
        WidgetJobManager.getInstance(context).scheduleUpdateJob(context, STATUS_UPDATE, appWidgetId, frequency);
    }
}
