package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper;
import co.syvitro.android.wind.f2g.appwidget.StatusLargeWidget;
import co.syvitro.android.wind.f2g.appwidget.StatusMediumWidget;
import co.syvitro.android.wind.f2g.appwidget.StatusSmallWidget;
import co.syvitro.android.wind.f2g.appwidget.WidgetUpdateJob;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusLargeWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusMediumWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusSmallWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.WidgetProxyActivity;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.util.BootCompletedReceiver;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;

/** Home-screen status widgets (Robolectric's AppWidgetManager as the launcher host): set-up, balance, refresh, tap, removal, boot, language. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest extends AppTestSupport {

    private static ShadowAppWidgetManager host() {
        return shadowOf(AppWidgetManager.getInstance(context()));
    }

    /** Logs the account in through the app, which saves it among the stored accounts and makes it active. */
    private static void saveAccount(String username, String password) throws InterruptedException {
        RequestManager.getInstance().loginWithStatus(context(), username, password, null);
        settle();
    }

    /** Places a widget as the launcher does, then runs its configuration activity: first account, slider stop, done. */
    private static int addWidget(Class<? extends AppWidgetProvider> provider, int layout,
                                 Class<? extends StatusWidgetConfigurationActivity> configuration, int stop) throws InterruptedException {
        int id = host().createWidget(provider, layout);
        StatusWidgetConfigurationActivity activity = Robolectric.buildActivity(configuration,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        activity.accountsPager.setCurrentItem(0);
        activity.binding.slider.setPosition(stop);
        activity.binding.loginButton.performClick();
        settle(3000);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return id;
    }

    private static String text(int widgetId, int viewId) {
        TextView view = host().getViewFor(widgetId).findViewById(viewId);
        return view == null ? null : view.getText().toString();
    }

    private static List<WorkInfo> jobs(String type, String action, int id) throws Exception {
        return WorkManager.getInstance(context()).getWorkInfosByTag(type + ":" + action + ":" + id).get();
    }

    /** Rewrites the account's cached status (as the app keeps it) with another balance and age. */
    private static void cache(String username, double balance, long age) {
        android.content.SharedPreferences prefs = context().getSharedPreferences("WIND_F2G_PREFERENCES", 0);
        JsonObject status = JsonParser.parseString(prefs.getString(username + "_latest_status", null)).getAsJsonObject();
        status.getAsJsonObject("basket").addProperty("value", balance);
        status.addProperty("widgetUpdateDate", System.currentTimeMillis() - age);
        prefs.edit().putString(username + "_latest_status", status.toString()).commit();
    }

    @Test
    public void withNoSavedAccountTheSetUpOffersTheLogin() throws Exception {
        int id = host().createWidget(StatusSmallWidget.class, R.layout.widget_status_small_message);
        StatusSmallWidgetConfigurationActivity activity = Robolectric.buildActivity(StatusSmallWidgetConfigurationActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        settle();
        F2GDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof F2GDialog) dialog = (F2GDialog) f;
        assertNotNull(dialog);
        TextView title = dialog.getView().findViewById(R.id.titleTV);
        assertEquals(context().getString(R.string.widget_no_users_error), title.getText().toString());
        dialog.getView().findViewById(R.id.yesB).performClick();
        settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void removingAWidgetDropsItsSettingsAndJob() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 3);
        host().getAppWidgetProviderFor(id).onDeleted(context(), new int[]{id});
        assertEquals(-1L, AppWidgetHelper.getAppwidgetFrequencyConfiguration(context(), id));
        assertNull(AppWidgetHelper.getAppwidgetAccountConfiguration(context(), id));
        assertEquals(WorkInfo.State.CANCELLED, jobs("PERIODIC", StatusSmallWidget.STATUS_UPDATE, id).get(0).getState());
    }
}
