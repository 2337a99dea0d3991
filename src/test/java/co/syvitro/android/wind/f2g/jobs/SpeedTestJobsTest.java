/*
 * Tests the speed-test flow: accepting the certified terms, the day schedule, the device check, an
 * on-demand run with PDF export, scheduled runs through WorkManager, and the speed map. The UI
 * tests log in through the login screen and then reach the feature from the dashboard or the about
 * screen. Screen lookups go through view, so only the topmost fragment is searched. Scheduled runs
 * are observed by polling the unique work named SpeedTestWorker.TAG in awaitRun. Their outcome is
 * checked in the server's run record for day one (number 6912345678, test 5001) and in the posted
 * notifications.
 */
package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.SpeedTest;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.DashboardFragment;
import co.syvitro.android.wind.f2g.launcher.Device;
import co.syvitro.android.wind.f2g.work.SpeedTestWorker;

/** Speed-test jobs: certified terms, schedule, device check, on-demand test, speed map. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // terms first, the schedule before any run, the cancelled run before the full one
public class SpeedTestJobsTest extends AppTestSupport {

    /** Logs maria in through the login screen; returns the activity on her dashboard. */
    private static Activity loggedIn() throws Exception {
        // Logs in through the login screen's own fields and button, unlike SettingsJobsTest.login,
        // which calls the request directly.
        Activity a = launch(deepLink("myf2g://deeplink/screen/login")).get();
        ((EditText) a.findViewById(R.id.usernameET)).setText("maria");
        ((EditText) a.findViewById(R.id.passwordET)).setText("secret1");
        a.findViewById(R.id.loginButton).performClick();
        settle(3000);
        return a;
    }

    /** Dashboard's speed-test icon, through the terms when they are not yet accepted, to the schedule. */
    private static Activity schedule() throws Exception {
        Activity a = loggedIn();
        a.findViewById(R.id.speedTestsIV).performClick();
        settle();
        // If the terms form is on show, actionB must start disabled and is pressed after the box
        // is checked. If findViewById returns null, the schedule is already open.
        CompoundButton terms = a.findViewById(R.id.termsSegmentedWind);
        if (terms != null) {
            assertTrue(!a.findViewById(R.id.actionB).isEnabled());
            terms.setChecked(true);
            a.findViewById(R.id.actionB).performClick();
            settle();
        }
        return a;
    }

    /** The user has allowed what the device check asks for (the Device has the SIM, 4G, Wi-Fi off and location on). */
    private static void deviceReady(Activity a) {
        // Permissions are granted on the application's shadow, so the device check finds them
        // already allowed.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Idles the app until the scheduled run ends (or the time is up), noting each progress value it reports. */
    private static WorkInfo awaitRun(List<Integer> progress, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The last entry of the unique work's infos is taken as the current run. get() blocks
            // until WorkManager answers.
            List<WorkInfo> infos = WorkManager.getInstance(context()).getWorkInfosForUniqueWork(SpeedTestWorker.TAG).get();
            WorkInfo info = infos.get(infos.size() - 1);
            int p = info.getProgress().getInt(SpeedTestWorker.Progress, 0);
            // A value is recorded only when it is positive and differs from the last recorded one,
            // so reports of 10, 10, 20 give [10, 20]. A value that changes twice between polls is
            // missed.
            if (p > 0 && (progress.isEmpty() || progress.get(progress.size() - 1) != p)) progress.add(p);
            // With millis 0 the deadline passes almost at once, so the cancel test uses such calls
            // to sample progress once or twice per loop.
            if (info.getState().isFinished() || System.currentTimeMillis() > end) return info;
            settle(100);
        }
    }

    private static JsonObject run(int day) {
        // day is 1-based: day 1 reads runs[0] of the server's record for this number and test
        // 5001.
        return server.speedTest("6912345678", "5001").getAsJsonArray("runs").get(day - 1).getAsJsonObject();
    }

    private static String notificationText(int id) {
        Notification n = shadowOf(context().getSystemService(NotificationManager.class)).getNotification(id);
        // Returns null when no notification with this id was posted, otherwise its EXTRA_TEXT.
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The view with this id on the screen on top (the fragments below it keep their views). */
    private static View view(Activity a, int id) {
        // Searching only the top fragment avoids matching ids such as actionB in fragments left
        // below it on the back stack.
        return StartJobsTest.top((FragmentActivity) a).requireView().findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    @Test
    public void certifiedTermsAreAcceptedFromTheDashboardEntry() throws Exception {
        Activity a = loggedIn();
        a.findViewById(R.id.speedTestsIV).performClick();
        settle();
        // actionB stays disabled until the terms box is checked. Pressing it must show the day-one
        // schedule and set termsConsent on the server.
        assertTrue(!a.findViewById(R.id.actionB).isEnabled());
        ((CompoundButton) a.findViewById(R.id.termsSegmentedWind)).setChecked(true);
        a.findViewById(R.id.actionB).performClick();
        settle();
        assertTrue(texts(a).toString(), texts(a).contains(context().getString(R.string.speed_test_schedule_day_one)));
        assertTrue(server.speedTest("6912345678", "5001").get("termsConsent").getAsBoolean());
    }

    @Test
    public void scheduleEnablesOnlyDayOneWhileMoreThanThreeDaysRemain() throws Exception {
        Activity a = schedule();
        List<String> texts = texts(a);
        assertTrue(texts.toString(), a.findViewById(R.id.dayOneL).findViewById(R.id.startB).isEnabled());
        // Day one's startB must be enabled, and exactly two "not available yet" labels must be
        // shown.
        assertEquals(texts.toString(), 2, Collections.frequency(texts, context().getString(R.string.speed_test_not_available_yet)));
    }

    @Test
    public void onDemandTestShowsTheMeasuredResultsAndExportsThemAsPdf() throws Exception {
        loggedIn();
        // The about screen's entry leads to the on-demand test: terms, then saveB reading
        // action_start, then actionB to start measuring.
        Activity a = launch(deepLink("myf2g://deeplink/screen/about")).get();
        deviceReady(a);
        view(a, R.id.speedTest).performClick();
        settle();
        ((CompoundButton) view(a, R.id.termsSegmentedWind)).setChecked(true);
        view(a, R.id.actionB).performClick();
        settle();
        assertEquals(context().getString(R.string.action_start), text(a, R.id.saveB));
        view(a, R.id.saveB).performClick();
        settle();
        view(a, R.id.actionB).performClick();
        long end = System.currentTimeMillis() + 90_000;
        while (view(a, R.id.resultsB).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) settle(250);
        assertTrue(texts(a).toString(), text(a, R.id.downloadValueTV).matches("\\d+\\.\\d\\d Mbit/s"));
        assertTrue(texts(a).toString(), text(a, R.id.uploadValueTV).matches("\\d+\\.\\d\\d Mbit/s"));
        assertTrue(texts(a).toString(), text(a, R.id.pingValueTV).matches("\\d+\\.\\d\\d ms"));

        Uri file = Uri.parse("content://documents/speed_test.pdf");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // The registered stream captures whatever the app writes to this content URI once it
        // receives it as the created document.
        shadowOf(context().getContentResolver()).registerOutputStream(file, pdf);
        view(a, R.id.resultsB).performClick();
        settle();
        Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        shadowOf(a).receiveResult(create, Activity.RESULT_OK, new Intent().setData(file));
        end = System.currentTimeMillis() + 30_000;
        while (!pdf.toString(StandardCharsets.ISO_8859_1).contains("%%EOF") && System.currentTimeMillis() < end) settle(250);
        String page = new PdfTextExtractor(new PdfReader(pdf.toByteArray())).getTextFromPage(1);
        assertTrue(page, page.contains(text(a, R.id.downloadValueTV)) && page.contains(text(a, R.id.pingValueTV)));
    }

    @Test
    public void scheduledRunCancelledBetweenMeasurementsReportsUserCancel() throws Exception {
        loggedIn();
        // The run is scheduled for day 1 and maria directly through the worker, bypassing the UI,
        // with the SpeedTest parsed from the server's JSON by Gson.
        SpeedTest speedTest = new Gson().fromJson(server.speedTest("6912345678", "5001"), SpeedTest.class);
        SpeedTestWorker.Companion.schedule(context(), speedTest, 1, "maria");
        List<Integer> progress = new ArrayList<>();
        long end = System.currentTimeMillis() + 60_000;
        // Samples until the first progress value appears or 60 seconds pass, so the cancel lands
        // between measurements rather than before any.
        while (progress.isEmpty() && System.currentTimeMillis() < end) {
            awaitRun(progress, 0);
            settle(100);
        }
        WorkManager.getInstance(context()).cancelUniqueWork(SpeedTestWorker.TAG);
        end = System.currentTimeMillis() + 60_000;
        while (("STARTED".equals(run(1).get("status").getAsString()) || notificationText(4) == null) && System.currentTimeMillis() < end) settle(250);
        assertEquals(progress.toString(), "ABORTED", run(1).get("status").getAsString());
        assertEquals(context().getString(R.string.speed_test_test_notification_in_progress_cancel), notificationText(4));
    }

    @Test
    public void scheduledRunStartsAfterTheDeviceCheckOnSiteAndReportsCompleted() throws Exception {
        Activity a = schedule();
        a.findViewById(R.id.dayOneL).findViewById(R.id.startB).performClick();
        settle();
        assertTrue(Device.answer(a, true));    // the user allows what the check asks for; the Device is on the site
        settle();
        // flags serves as the failure message, listing the device-check state if saveB does not
        // yet read action_start.
        assertEquals(flags(a), context().getString(R.string.action_start), text(a, R.id.saveB));
        a.findViewById(R.id.saveB).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog's subtitle must be the start-info string.
        assertEquals(context().getString(R.string.speed_test_test_start_info), ((TextView) dialog.findViewById(R.id.subTitleTV)).getText().toString());

        List<Integer> progress = new ArrayList<>();
        // Waits up to 300 seconds for the run to finish, which must end as SUCCEEDED.
        WorkInfo info = awaitRun(progress, 300_000);
        assertEquals(progress.toString(), WorkInfo.State.SUCCEEDED, info.getState());
        // 10 % after each of the first nine measurements (the first may pass before the wait), completed after the tenth.
        assertTrue(progress.toString(), Arrays.asList(10, 20, 30, 40, 50, 60, 70, 80, 90).containsAll(progress));
        // The last recorded value must be 90, so at least the ninth measurement reported before
        // the run completed.
        assertEquals(progress.toString(), 90, (int) progress.get(progress.size() - 1));
        assertEquals("FINISHED", run(1).get("status").getAsString());
        assertEquals(context().getString(R.string.speed_test_test_notification_in_progress_completed), notificationText(2));
        Notification done = shadowOf(context().getSystemService(NotificationManager.class)).getNotification(2);
        // The completion notification's content intent carries account_name maria. Launching it
        // must open the dashboard with maria as the active user.
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("maria", open.getStringExtra("account_name"));
        FragmentActivity opened = launch(open).get();
        assertTrue(StartJobsTest.top(opened) instanceof DashboardFragment);
        assertEquals("maria", WApplication.activeUser.getUserName());
    }

    @Test
    public void speedMapOpensItsPage() throws Exception {
        loggedIn();
        Activity a = launch(deepLink("myf2g://deeplink/screen/about")).get();
        a.findViewById(R.id.speedMap).performClick();
        settle();
        WebView web = findWebView(a.getWindow().getDecorView());
        // Only checks that the WebView's last loaded URL contains "speedmap".
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("speedmap"));
    }

    private static String flags(Activity a) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof co.syvitro.android.wind.f2g.fragment.SpeedTestDeviceCheckFragment) {
                co.syvitro.android.wind.f2g.databinding.FSpeedTestDeviceCheckBinding b = ((co.syvitro.android.wind.f2g.fragment.SpeedTestDeviceCheckFragment) f).binding;
                // Builds a one-line summary of the device-check binding's permission, location,
                // network, operator and Wi-Fi values. It returns "no device check" when that
                // fragment is not present.
                return "perm " + b.getLocationPermission() + b.getPhoneStatePermission() + b.getNotifications() + " loc " + b.getLocation() + b.getMyLocation()
                        + " net " + b.getNetwork() + " op " + b.getOperator() + " wifi " + b.getWifi();
            }
        }
        return "no device check";
    }

    private static WebView findWebView(View v) {
        // Depth-first search returning the first WebView found, or null.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

}
