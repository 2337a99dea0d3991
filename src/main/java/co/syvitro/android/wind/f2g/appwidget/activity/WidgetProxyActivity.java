/*
 * Acts as a screen-less trampoline: it takes a widget intent, schedules a one-time refresh for the
 * matching widget size, and finishes at once.
 */
package co.syvitro.android.wind.f2g.appwidget.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import co.syvitro.android.wind.f2g.activity.BaseActivity;
import co.syvitro.android.wind.f2g.appwidget.WidgetUpdateJob;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class WidgetProxyActivity extends BaseActivity {
    public static final String TAG = "WidgetProxyActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        // The intent is handled once and then dropped from the activity.
        setIntent(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored only while it is being handled, then cleared again.
        setIntent(intent);
        handleIntent(intent);
        setIntent(null);
    }

    private void handleIntent(Intent intent) {
        // An intent without extras or an action is not scheduled at all.
        if (intent == null || intent.getExtras() == null || UtilitiesHelper.isEmpty(intent.getAction())) {
            finish();
            return;
        }

        String action = intent.getAction();
        // A missing id gives -1, which scheduleJob ignores, so nothing is enqueued.
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // Matching ignores case, but the exact action string is passed on, so the worker's
        // case-sensitive switch still matches.
        if ("co.syvitro.android.wind.f2g.widget.status.small.UPDATE".equalsIgnoreCase(action)) {
            WidgetUpdateJob.scheduleOneTimeJob("co.syvitro.android.wind.f2g.widget.status.small.UPDATE", widgetId);
        } else if ("co.syvitro.android.wind.f2g.widget.status.medium.UPDATE".equalsIgnoreCase(action)) {
            WidgetUpdateJob.scheduleOneTimeJob("co.syvitro.android.wind.f2g.widget.status.medium.UPDATE", widgetId);
        } else if ("co.syvitro.android.wind.f2g.widget.status.large.UPDATE".equalsIgnoreCase(action)) {
            WidgetUpdateJob.scheduleOneTimeJob("co.syvitro.android.wind.f2g.widget.status.large.UPDATE", widgetId);
        }
        // Every path ends by finishing the activity.
        finish();
    }
}
