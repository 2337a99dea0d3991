/*
 * Robolectric tests of the small, medium and large home-screen status widgets, hosted by
 * Device.widgets() as a launcher. Most tests log an account in with saveAccount() and then place a
 * widget with addWidget(); the configuration activity always picks the first account page. Tests
 * then poll the widget's views with await(), because updates run on worker threads. The cache()
 * helper rewrites the stored status JSON to steer what a refresh shows. WorkManager is queried by
 * tag for the periodic job, and sixHoursPass() moves that job's timing in WorkManager's database.
 * Before each test, the widget job manager's static instance and Picasso's singleton are reset, so
 * no state carries over from an earlier test in the same JVM.
 */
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
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper;
import co.syvitro.android.wind.f2g.launcher.Device;
import co.syvitro.android.wind.f2g.appwidget.StatusLargeWidget;
import co.syvitro.android.wind.f2g.appwidget.StatusMediumWidget;
import co.syvitro.android.wind.f2g.appwidget.StatusSmallWidget;
import co.syvitro.android.wind.f2g.appwidget.WidgetJobManager;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusLargeWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusMediumWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusSmallWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.StatusWidgetConfigurationActivity;
import co.syvitro.android.wind.f2g.appwidget.activity.WidgetProxyActivity;
import co.syvitro.android.wind.f2g.fragment.DashboardFragment;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.RequestManager;

/** Home-screen status widgets (Robolectric's AppWidgetManager as the launcher host): set-up, balance, refresh, tap, removal, boot, language. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest extends AppTestSupport {

    /** Logs the account in through the app, which saves it among the stored accounts and makes it active. */
    private static void saveAccount(String username, String password) throws InterruptedException {
        // The last argument is passed as null; settle() then runs the main looper so the login
        // result is handled before the account is used.
        RequestManager.getInstance().loginWithStatus(context(), username, password, null);
        settle();
    }

    /** Places a widget as the launcher does, then runs its configuration activity: first account, slider stop, done. */
    private static int addWidget(Class<? extends AppWidgetProvider> provider, int layout,
                                 Class<? extends StatusWidgetConfigurationActivity> configuration, int stop) throws InterruptedException {
        // Returns the new widget id. Its view comes from the given layout until the widget redraws
        // it.
        int id = Device.widgets().createWidget(provider, layout);
        StatusWidgetConfigurationActivity activity = Robolectric.buildActivity(configuration,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // Page 0 is the first stored account, so with several accounts the choice follows the
        // order of the saved accounts.
        activity.accountsPager.setCurrentItem(0);
        // The stop picks the refresh interval. For example, stop 1 stores 21600000 ms, which is 6
        // × 3600000, or six hours.
        activity.binding.slider.setPosition(stop);
        activity.binding.loginButton.performClick();
        settle(3000);
        // The set-up must end with RESULT_OK, the result a launcher needs before it keeps a
        // configured widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return id;
    }

    private static String text(int widgetId, int viewId) {
        TextView view = Device.widgets().getViewFor(widgetId).findViewById(viewId);
        // Gives null when the widget's current layout lacks the view, for example while it shows
        // the message layout.
        return view == null ? null : view.getText().toString();
    }

    private static List<WorkInfo> jobs(String type, String action, int id) throws Exception {
        // Tags have the form type:action:id, for example "PERIODIC:" + STATUS_UPDATE + ":" + id;
        // get() blocks until the query returns.
        return WorkManager.getInstance(context()).getWorkInfosByTag(type + ":" + action + ":" + id).get();
    }

    /** Rewrites the account's cached status (as the app keeps it) with another balance and age. */
    private static void cache(String username, double balance, long age) {
        // Mode 0 is MODE_PRIVATE.
        android.content.SharedPreferences prefs = context().getSharedPreferences("WIND_F2G_PREFERENCES", 0);
        // Expects a status already cached for the account by an earlier login or refresh.
        JsonObject status = JsonParser.parseString(prefs.getString(username + "_latest_status", null)).getAsJsonObject();
        status.getAsJsonObject("basket").addProperty("value", balance);
        // The status's age is set in the past. For example, age 14 * 60 * 1000 gives 840000 ms, a
        // status fourteen minutes old.
        status.addProperty("widgetUpdateDate", System.currentTimeMillis() - age);
        // commit() writes synchronously, so the jobs on other threads read the new status.
        prefs.edit().putString(username + "_latest_status", status.toString()).commit();
    }

    /** Runs the main looper (the jobs work on their own threads) until the widget's view shows the text. */
    private static void await(int widgetId, int viewId, String expected) throws InterruptedException {
        // At most 60 rounds of settle(250). The final assertion reports the last text seen if it
        // never matched.
        for (int i = 0; i < 60 && !expected.equals(text(widgetId, viewId)); i++) settle(250);
        assertEquals(expected, text(widgetId, viewId));
    }

    /**
     * Six hours pass for WorkManager, which reads the JVM's clock (not Robolectric's): the periodic job's period began
     * six hours ago, and WorkManager reschedules its work as after a restart.
     */
    private static void sixHoursPass(UUID job) throws InterruptedException {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context());
        // Runs off the main thread, where Room refuses database queries by default.
        Thread thread = new Thread(() -> {
            // Six hours equal the interval of slider stop 1, so the job's period is due when
            // WorkManager reschedules.
            workManager.getWorkDatabase().workSpecDao().setLastEnqueuedTime(job.toString(), System.currentTimeMillis() - 6 * AlarmManager.INTERVAL_HOUR);
            workManager.rescheduleEligibleWork();
        });
        thread.start();
        // join() makes the rescheduling finish before the test starts waiting on the widget.
        thread.join();
    }

    /** Taps a view of the widget as the launcher does and returns the activity intent its PendingIntent starts. */
    private static Intent tap(int widgetId, int viewId) {
        // The host's view runs the PendingIntent that the widget's RemoteViews set on this view.
        Device.widgets().getViewFor(widgetId).findViewById(viewId).performClick();
        // Taking the next started activity also removes it, so each tap reads only its own intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The widget jobs' manager of an earlier test is let go. */
    @Before
    public void freshJobManager() {
        // The static instance would otherwise keep the previous test's context and jobs.
        WidgetJobManager.instance = null;
    }

    /**
     * The widgets draw the profile picture with Picasso.get(), whose context comes from the picasso library's provider,
     * created at process start on a device (here when first asked for). Its singleton from an earlier test is let go.
     */
    @Before
    public void startPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clears the static singleton so Picasso.get() builds a new instance for this test's
        // application.
        singleton.set(null, null);
        // Acquiring a client makes Robolectric create the provider, which hands Picasso its
        // context; the client is closed straight away.
        context().getContentResolver().acquireContentProviderClient(context().getPackageName() + ".com.squareup.picasso").close();
    }

    @Test
    public void smallWidgetShowsTheChosenAccountsBalance() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 1);
        // The balance uses a decimal comma and a trailing euro sign.
        await(id, R.id.widget_status_small_title, "12,50€");
        assertEquals("Maria Papadopoulou", text(id, R.id.widget_status_small_user));
        assertEquals("6912345678", text(id, R.id.widget_status_small_msisdn));
        // Slider stop 1 gives six hours in milliseconds.
        assertEquals(21600000L, AppWidgetHelper.getAppwidgetFrequencyConfiguration(context(), id));
        assertEquals(WorkInfo.State.ENQUEUED, jobs("PERIODIC", StatusSmallWidget.STATUS_UPDATE, id).get(0).getState());
    }

    @Test
    public void mediumWidgetShowsVoiceSmsAndData() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusMediumWidget.class, R.layout.widget_status_medium, StatusMediumWidgetConfigurationActivity.class, 2);
        await(id, R.id.widget_status_medium_title, "12,50€");
        assertEquals("30'", text(id, R.id.voiceTV));
        assertEquals("All networks", text(id, R.id.voiceSubTV));
        // Zero SMS and zero MB are shown as plain "0".
        assertEquals("0", text(id, R.id.smsTV));
        assertEquals("0", text(id, R.id.mbTV));
    }

    @Test
    public void largeWidgetListsTheBalancesThroughItsRemoteViewsService() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusLargeWidget.class, R.layout.widget_status_large, StatusLargeWidgetConfigurationActivity.class, 3);
        await(id, R.id.widget_status_large_title, "12,50€");
        // The list's rows come from its service, which the launcher binds with the intent the widget's views set.
        ListView list = Device.widgets().getViewFor(id).findViewById(R.id.widget_status_large_list_view);
        // At most 20 rounds until the first row has been bound with its account-name view.
        for (int i = 0; i < 20 && (list.getChildCount() == 0 || list.getChildAt(0).findViewById(R.id.widget_status_large_item_balance_account_name) == null); i++) settle(250);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);    // a host view of its own, which the widget's findViewById does not enter
        assertEquals("All networks", ((TextView) row.findViewById(R.id.widget_status_large_item_balance_account_name)).getText().toString());
        assertEquals("30'", ((TextView) row.findViewById(R.id.widget_status_large_item_balance_account_balance)).getText().toString());
    }

    @Test
    public void refreshByHandServesTheCacheForFifteenMinutesThenAsksTheServer() throws Exception {
        saveAccount("maria", "secret1");
        // Stop 0 is chosen here; the test checks only the manual refresh, not the interval.
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 0);
        await(id, R.id.widget_status_small_title, "12,50€");
        // A balance of 7 cached 14 minutes ago, inside the fifteen-minute window, so the refresh
        // should show 7,00€.
        cache("maria", 7, 14 * 60 * 1000);
        Intent refresh = tap(id, R.id.widget_status_small_refresh);
        assertEquals(WidgetProxyActivity.class.getName(), refresh.getComponent().getClassName());
        // The proxy activity finishes at once and leaves the refresh to run in the background.
        assertTrue(Robolectric.buildActivity(WidgetProxyActivity.class, refresh).setup().get().isFinishing());
        await(id, R.id.widget_status_small_title, "7,00€");
        // Sixteen minutes is past the window, so the refresh asks the server, which answers 12,50€
        // again.
        cache("maria", 7, 16 * 60 * 1000);
        Robolectric.buildActivity(WidgetProxyActivity.class, tap(id, R.id.widget_status_small_refresh)).setup();
        await(id, R.id.widget_status_small_title, "12,50€");
    }

    @Test
    public void theWidgetRefreshesItselfAtTheChosenInterval() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 1);
        await(id, R.id.widget_status_small_title, "12,50€");
        // A fresh cache with balance 7. The periodic run shows this 7,00€ rather than the server's
        // 12,50€.
        cache("maria", 7, 0);
        sixHoursPass(jobs("PERIODIC", StatusSmallWidget.STATUS_UPDATE, id).get(0).getId());
        await(id, R.id.widget_status_small_title, "7,00€");
    }

    @Test
    public void tappingTheWidgetOpensTheAppOnItsAccount() throws Exception {
        saveAccount("maria", "secret1");
        saveAccount("nikos", "pass2");
        // With two accounts saved, the first page here is nikos, as the 1,20€ balance and the
        // checks below show.
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 1);
        await(id, R.id.widget_status_small_title, "1,20€");
        // Makes maria the active account again; the tap must still open the app on the widget's
        // own account.
        saveAccount("maria", "secret1");
        Intent open = tap(id, R.id.widget_status_small_title);
        assertEquals("nikos", open.getStringExtra("account_name"));
        MainActivity activity = launch(open).get();
        assertEquals("nikos", WApplication.activeUser.getUserName());
        assertTrue(StartJobsTest.top(activity) instanceof DashboardFragment);
    }

    @Test
    public void afterBootTheSchedulesAreRestoredWithOneAndThreeHoursBecomingSix() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 1);
        // Three hours are saved in place of the six chosen at set-up; after boot the interval must
        // read six hours.
        AppWidgetHelper.saveAppwidgetFrequencyConfiguration(context(), id, 3 * AlarmManager.INTERVAL_HOUR);
        // Waits for the cancellation, so only the boot handling can enqueue the job again.
        WorkManager.getInstance(context()).cancelAllWork().getResult().get();
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, AppWidgetHelper.getAppwidgetFrequencyConfiguration(context(), id));
        // anyMatch is used because the cancelled job keeps its tag and stays in the list next to
        // the newly enqueued one.
        assertTrue(jobs("PERIODIC", StatusSmallWidget.STATUS_UPDATE, id).stream().anyMatch(job -> job.getState() == WorkInfo.State.ENQUEUED));
    }

    @Test
    public void aLanguageChangeRedrawsTheWidgetsInTheNewLanguage() throws Exception {
        // Without a configured account, the widget shows the message layout; its title appears in
        // Greek before the language change.
        int id = Device.widgets().createWidget(StatusSmallWidget.class, R.layout.widget_status_small_message);
        await(id, R.id.widget_status_small_message_title, "Διάλεξε λογαριασμό");
        MainActivity activity = launch(null).get();
        // The language toggle starts a new activity; launching that activity applies the change,
        // and the widget is then redrawn.
        activity.findViewById(R.id.langIV).performClick();
        launch(shadowOf(activity).getNextStartedActivity());
        await(id, R.id.widget_status_small_message_title, "Choose an account");
    }

    @Test
    public void withNoSavedAccountTheSetUpOffersTheLogin() throws Exception {
        int id = Device.widgets().createWidget(StatusSmallWidget.class, R.layout.widget_status_small_message);
        StatusSmallWidgetConfigurationActivity activity = Robolectric.buildActivity(StatusSmallWidgetConfigurationActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        settle();
        F2GDialog dialog = null;
        // If more than one F2GDialog is present, the last one found is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof F2GDialog) dialog = (F2GDialog) f;
        assertNotNull(dialog);
        TextView title = dialog.getView().findViewById(R.id.titleTV);
        assertEquals(context().getString(R.string.widget_no_users_error), title.getText().toString());
        // Pressing yes on the dialog should lead to the login in the main app.
        dialog.getView().findViewById(R.id.yesB).performClick();
        settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void removingAWidgetDropsItsSettingsAndJob() throws Exception {
        saveAccount("maria", "secret1");
        int id = addWidget(StatusSmallWidget.class, R.layout.widget_status_small, StatusSmallWidgetConfigurationActivity.class, 3);
        // onDeleted is called directly, as the launcher does when the user removes the widget.
        Device.widgets().getAppWidgetProviderFor(id).onDeleted(context(), new int[]{id});
        // -1 is what the helper returns once no interval is stored for the id.
        assertEquals(-1L, AppWidgetHelper.getAppwidgetFrequencyConfiguration(context(), id));
        assertNull(AppWidgetHelper.getAppwidgetAccountConfiguration(context(), id));
        assertEquals(WorkInfo.State.CANCELLED, jobs("PERIODIC", StatusSmallWidget.STATUS_UPDATE, id).get(0).getState());
    }
}
