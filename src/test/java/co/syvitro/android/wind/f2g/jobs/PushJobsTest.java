/*
 * Drives the app and its push SDK under Robolectric, then checks what a local test server
 * recorded: device registration, the notification prompt, user binding on login and logout,
 * preference tags, token updates, notification taps, screen and action events, and the inbox. A
 * class-level setup empties the SDK's static database and cached records so that the first start
 * in this class registers afresh with this class's server. Each test acts on the app and then
 * calls sdk() to drain the SDK executor and the main looper. It then reads the server's view
 * through its admin state endpoint. The helpers build push payloads, read posted notifications and
 * started activities, and read the inbox fragment's list data directly.
 */
package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CountDownLatch;
import java.util.List;

import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.F2G;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.fragment.InboxFragment;
import co.syvitro.opal.sdk.Opal;
import co.syvitro.opal.sdk.database.DatabaseManager;
import co.syvitro.opal.sdk.database.Device;
import co.syvitro.opal.sdk.database.MessagingToken;
import co.syvitro.opal.sdk.database.TBOpalManager;
import co.syvitro.opal.sdk.push.TBOpalNotificationActivity;
import co.syvitro.opal.sdk.push.model.InboxMessage;
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity;
import co.syvitro.opal.sdk.util.TBOpalExecutor;
import com.google.firebase.messaging.FirebaseMessagingService;

/** Push, inbox and analytics: the push SDK as the app starts and uses it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest extends AppTestSupport {

    /**
     * The push SDK keeps its database open, and its records cached, in statics that outlive the application and the
     * earlier test classes, each of which had its own server: empty them, so that this class's first start registers the
     * device and its anonymous user with this class's server, as on a fresh install.
     */
    @BeforeClass
    public static void freshSdk() throws Exception {
        // The singleton is read by reflection; it holds the SDK's open helper, which stays null
        // until the SDK first starts in this process.
        Field manager = DatabaseManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        SQLiteOpenHelper helper = (SQLiteOpenHelper) manager.get(null);
        if (helper == null) return; // the SDK has not started in this process yet
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only rows are deleted, from every user table; SQLite's own tables and the Android
        // metadata table are skipped. The schema stays, so the SDK can keep using the open
        // database.
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'", null)) {
            while (tables.moveToNext()) db.delete(tables.getString(0), null, null);
        }
        // The cached application, device and token records are cleared so that the next read goes
        // back to the emptied database and does not reuse records registered with an earlier
        // server.
        for (Class<?> type : new Class<?>[]{co.syvitro.opal.sdk.database.Application.class, Device.class, MessagingToken.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The device's entity id is also held on the companion, apart from the instance, so it is
        // reset as well.
        Device.Companion.setEntityId(null);
    }

    @Test
    public void theStartRegistersTheDeviceAndAnUpdateReRegistersIt() throws Exception {
        // The SDK reads the device's info as it starts in F2G, before MainActivity sets the app's language.
        launch(null);
        // sdk() lets the start's registration request finish before the server's device record is
        // read; without it, the device may not be on the server yet.
        sdk();
        assertEquals(context().getPackageName(), device().getJSONObject("info").getString("appPackage"));

        Locale before = Locale.getDefault();
        try {
            // The default locale is changed before the package-replaced broadcast so the
            // re-registration it triggers reports "fr". The finally block restores it so later
            // tests keep the old default.
            Locale.setDefault(Locale.FRANCE);
            // setPackage aims the broadcast at this app alone, which is the only package that
            // receives ACTION_MY_PACKAGE_REPLACED.
            context().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context().getPackageName()));
            sdk();
            assertEquals("fr", device().getJSONObject("info").getString("language"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theNotificationPromptTurnsPushOnOrOff() throws Exception {
        MainActivity activity = launch(null).get();
        answerPrompt(activity, false);
        assertFalse(device().getBoolean("pushEnabled"));

        activity = launch(null).get();    // denied once, it is asked again
        answerPrompt(activity, true);
        assertTrue(device().getBoolean("pushEnabled"));
    }

    @Test
    public void aLoginBindsTheUserAndALogoutUnbindsIt() throws Exception {
        launch(null);
        sdk();
        login("maria", "secret1");
        sdk();
        JSONObject device = device();
        // After login, the device's active user should differ from the anonymous user it was
        // registered with at start.
        assertFalse(device.getString("activeUserId").equals(device.getString("anonymousUserId")));

        Activity activity = launch(null).get();
        activity.findViewById(R.id.logoutIV).performClick();
        // settle() runs the UI work of the logout, and sdk() then lets the SDK send the unbinding.
        settle();
        sdk();
        device = device();
        assertEquals(device.getString("anonymousUserId"), device.getString("activeUserId"));
    }

    @Test
    public void registeredPreferenceKeysReachTheServer() throws Exception {
        launch(null);
        sdk();
        // Two keys are registered, so the server should hold exactly two tags. The contains checks
        // make the test pass in either order.
        Opal.registerPreferences(new HashSet<>(java.util.Arrays.asList("offers", "news")));
        sdk();
        JSONArray tags = device().getJSONArray("tags");
        assertEquals(2, tags.length());
        assertTrue(tags.toString(), tags.toString().contains("offers") && tags.toString().contains("news"));
    }

    @Test
    public void aNewPushTokenReachesTheServerOnce() throws Exception {
        launch(null);
        sdk();
        // The token is handed in the way the messaging service does on a refresh.
        FirebaseMessagingService.deliverNewToken(context(), "token-1");
        sdk();
        JSONObject device = device();
        assertEquals("token-1", device.getString("fcmToken"));
        long updatedAt = device.getLong("tokenUpdatedAt");
        // Waiting over a second means a second write would change tokenUpdatedAt even at
        // one-second resolution, so an equal value shows that the repeated token was not sent
        // again.
        Thread.sleep(1100);
        FirebaseMessagingService.deliverNewToken(context(), "token-1");
        sdk();
        assertEquals(updatedAt, device().getLong("tokenUpdatedAt"));
    }

    @Test
    public void aPushMessageIsShownAndItsTapPerformsItsAction() throws Exception {
        // The notification permission is granted so that the SDK may post notifications at all.
        shadowOf(RuntimeEnvironment()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launch(null);
        sdk();
        // The queue of started activities is drained first, so each later tap() returns only what
        // that tap started.
        startedActivities();

        Intent started = tap(push("push-link", "4", "myf2g://screen/inbox", null));
        assertEquals("myf2g://deeplink/screen/inbox", String.valueOf(started.getData()));
        Activity inbox = launch(started).get();
        assertTrue(texts(inbox).toString(), texts(inbox).contains(context().getString(R.string.inbox)));

        // A push with only a URL and no action type opens the SDK's rich message activity, whose
        // WebView should load that URL.
        started = tap(push("push-url", null, null, "https://offers.example/summer"));
        assertEquals(OpalRichPushMessageActivity.class.getName(), started.getComponent().getClassName());
        OpalRichPushMessageActivity rich = Robolectric.buildActivity(OpalRichPushMessageActivity.class, started).setup().get();
        assertEquals("https://offers.example/summer", shadowOf(webView(rich.getWindow().getDecorView())).getLastLoadedUrl());

        started = tap(push("push-dial", "4", "tel:2100000000", null));
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:2100000000", String.valueOf(started.getData()));
        started = tap(push("push-sms", "4", "sms:6912345678", null));
        assertEquals("sms:6912345678", String.valueOf(started.getData()));
        started = tap(push("push-store", "4", "google_play:com.example.app", null));
        assertEquals("market://details?id=com.example.app", String.valueOf(started.getData()));

        // A message without the SDK's keys should post nothing, so the notification count must
        // stay the same.
        int shown = notifications().length;
        Map<String, String> other = new HashMap<>();
        other.put("title", "not from the SDK");
        FirebaseMessagingService.deliverMessage(context(), other);
        sdk();
        assertEquals(shown, notifications().length);
    }

    @Test
    public void screensAndActionsReachTheServerAndMaintenanceResendsWhatFailed() throws Exception {
        // The login comes first, so the dashboard opens as a logged-in user.
        login("maria", "secret1");
        Activity activity = launch(null).get();
        sdk();
        assertNotNull(event("+SCREEN_OPENED", "Dashboard"));
        activity.findViewById(R.id.thumbIV).performClick();
        sdk();
        // The action event's category is the screen the tap happened on.
        assertEquals("Dashboard", event("Account_Settings", null).getString("category"));

        String url = System.getProperty("f2g.server");
        // Pointing the app at a loopback address with nothing expected to listen makes the Login
        // screen event fail to send. The finally block restores the real server for the rest of
        // the run.
        System.setProperty("f2g.server", "http://127.0.0.1:9");
        try {
            launch(deepLink("myf2g://deeplink/screen/login"));
            sdk();
        } finally {
            System.setProperty("f2g.server", url);
        }
        assertNull(event("+SCREEN_OPENED", "Login"));
        // performMaintenance runs on the SDK executor; returning 0 makes the lambda a Callable, so
        // get() can wait for it. Only after this resend should the failed Login event reach the
        // server.
        TBOpalExecutor.submit(() -> {
            TBOpalManager.getInstance().performMaintenance();
            return 0;
        }).get(30, TimeUnit.SECONDS);
        assertNotNull(event("+SCREEN_OPENED", "Login"));
    }

    @Test
    public void theInboxListsTheUsersMessagesOpensThemAndDropsDeletedAndExpiredOnes() throws Exception {
        login("maria", "secret1");
        launch(null);
        sdk();
        String userId = device().getString("activeUserId");
        // The time is in seconds, the unit expiresAt uses. The flash sale expires 8 s from now,
        // while the other two messages carry 0 and are expected to stay.
        long now = System.currentTimeMillis() / 1000;
        post("/__admin/opal/inbox", message("maria-bonus", "user", userId, "Bonus for you", 0)
                .put("actionType", 4).put("action", "myf2g://screen/topup"));
        post("/__admin/opal/inbox", message("maria-old", "user", userId, "Old news", 0));
        // This message is owned by the device with owner id "*" rather than by the user, so the
        // test covers both owner kinds.
        post("/__admin/opal/inbox", message("flash", "device", "*", "Flash sale", now + 8));

        MainActivity activity = launch(null).get();
        openInbox(() -> {
            activity.findViewById(R.id.notifIV).performClick();
            return activity;
        });
        List<String> texts = texts(activity);
        // texts() gives the strings on screen, where a leading bullet marks an unread row.
        assertTrue(texts.toString(), texts.contains("\u2022 Flash sale") && texts.contains("\u2022 Bonus for you"));
        // titles() reads the adapter's data, so rows that are not laid out on screen still count.
        assertTrue(titles(activity).toString(), titles(activity).containsAll(java.util.Arrays.asList("\u2022 Old news", "\u2022 Welcome")));
        TextView unread = activity.findViewById(R.id.unreadTV);
        // The unread counter must equal the number of titles still marked with the bullet.
        assertEquals(String.valueOf(titles(activity).stream().filter(t -> t.startsWith("\u2022 ")).count()), unread.getText().toString());

        startedActivities();
        click(activity, "\u2022 Bonus for you");
        sdk();
        assertEquals("myf2g://deeplink/screen/topup", String.valueOf(startedActivities().getData()));
        // The server keys read state by campaign, owner type and user id, here "maria-bonus|user:"
        // plus the id; a positive readAt shows the open was reported.
        assertTrue(state().getJSONObject("recipients").getJSONObject("maria-bonus|user:" + userId).getLong("readAt") > 0);

        // Deleted elsewhere (another device of the user), and the flash sale's time runs out.
        post("/endpoints/v2/inbox/delete/json", new JSONObject().put("entityID", device().getString("entityID"))
                .put("applicationKey", F2G.OPAL_APPLICATION_KEY).put("items", new JSONArray().put(new JSONObject()
                        .put("campaignID", "maria-old").put("deletedAt", now).put("owner", "user").put("userID", userId))));
        // The test sleeps until one second past the flash sale's expiry: (now + 9) * 1000 minus
        // the current milliseconds. Math.max stops a negative wait if that moment has already
        // passed.
        Thread.sleep(Math.max(0, (now + 9) * 1000 - System.currentTimeMillis()));
        // A new MainActivity opened from the inbox deep link loads again. The bonus is now read,
        // so it has no bullet, and the deleted and expired rows must be gone.
        texts = titles(openInbox(() -> Robolectric.buildActivity(MainActivity.class,
                deepLink("myf2g://deeplink/screen/inbox").setClass(context(), MainActivity.class)).setup().get()));
        assertTrue(texts.toString(), texts.contains("Bonus for you") && texts.stream().noneMatch(t -> t.endsWith("Old news") || t.endsWith("Flash sale")));
    }

    /**
     * Opens the inbox while the SDK's executor is held, as a real network answers after the screen has started its
     * loading overlay (100 ms on); then lets the overlay flip to its end, which hands the messages to the list.
     */
    private static Activity openInbox(java.util.concurrent.Callable<Activity> open) throws Exception {
        // This first task waits on the latch, so SDK work queued behind it waits too, until
        // countDown.
        CountDownLatch held = new CountDownLatch(1);
        TBOpalExecutor.submit(() -> held.await(30, TimeUnit.SECONDS));
        Activity activity = open.call();
        // The 300 ms give the loading overlay, which starts at 100 ms, time to show before the
        // answer arrives.
        settle(300);
        held.countDown();
        sdk();
        // The 3000 ms let the overlay run to its end, which is when the fragment hands the
        // messages to its list.
        settle(3000);
        return activity;
    }

    /** The titles the inbox screen lists, as its rows show them ("\u2022 " marks unread ones). */
    private static List<String> titles(Activity activity) {
        // The caller must pass a MainActivity whose inbox fragment is attached under the tag
        // "InboxFragment"; otherwise the cast or the adapter read fails.
        InboxFragment inbox = (InboxFragment) ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("InboxFragment");
        List<String> titles = new java.util.ArrayList<>();
        for (InboxMessage message : inbox.adapter.data) titles.add(message.getRead() ? message.getTitle() : "\u2022 " + message.getTitle());
        return titles;
    }

    private static JSONObject message(String campaignId, String ownerType, String ownerId, String title, long expiresAt) throws Exception {
        // The body text is the title plus a period. actionType defaults to 1 and category to 0,
        // and callers override actionType with put when they need another.
        return new JSONObject().put("campaignId", campaignId).put("ownerType", ownerType).put("ownerId", ownerId)
                .put("title", title).put("text", title + ".").put("actionType", 1).put("category", 0).put("expiresAt", expiresAt);
    }

    // --- helpers ---

    private static android.app.Application RuntimeEnvironment() {
        // Returns the test application, which shadowOf uses for permission grants and the
        // started-activity queue.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Lets the SDK's executor and the main looper run what was handed to them. */
    private static void sdk() throws Exception {
        // Each round waits for an empty task to pass the SDK executor and then idles the main
        // looper. Four rounds cover work that hops between the two threads several times.
        for (int i = 0; i < 4; i++) {
            TBOpalExecutor.submit(() -> 0).get(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the notification permission prompt MainActivity showed. */
    private static void answerPrompt(MainActivity activity, boolean grant) throws Exception {
        // answer returns false when no prompt was showing, which fails the test with "no prompt".
        assertTrue("no prompt", co.syvitro.android.wind.f2g.launcher.Device.answer(activity, grant));
        settle();
        sdk();
    }

    static void login(String username, String password) throws InterruptedException {
        // The settings test's login returns null on success, so any other result fails this test.
        assertNull(SettingsJobsTest.login(username, password));
    }

    /** Delivers an SDK push message and returns the notification it showed. */
    private static Notification push(String id, String actionType, String action, String url) throws Exception {
        Map<String, String> data = new HashMap<>();
        // The "-" key carries the id, while the SDK's display and action keys start with "+". Null
        // arguments leave their keys out altogether.
        data.put("-", id);
        data.put("+notification_title", "Title " + id);
        data.put("+notification_text", "Text " + id);
        if (actionType != null) data.put("+action_type", actionType);
        if (action != null) data.put("+action", action);
        if (url != null) data.put("+url", url);
        FirebaseMessagingService.deliverMessage(context(), data);
        sdk();
        // The notification is found by its title, built from the id, because the id itself is not
        // shown on it.
        for (Notification notification : notifications()) {
            if (("Title " + id).equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) return notification;
        }
        throw new AssertionError("not shown: " + id);
    }

    private static Notification[] notifications() {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().toArray(new Notification[0]);
    }

    /** Taps the notification (its activity runs the action) and returns the activity it started. */
    private static Intent tap(Notification notification) throws Exception {
        // The saved intent behind the PendingIntent must target the SDK's notification activity.
        // Creating that activity runs the action, and sdk() lets it finish.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TBOpalNotificationActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(TBOpalNotificationActivity.class, intent).setup();
        sdk();
        Intent started = startedActivities();
        assertNotNull("nothing started", started);
        return started;
    }

    /** The last activity started since the previous call. */
    private static Intent startedActivities() {
        Intent last = null;
        // Each call empties the queue and keeps only the last intent, or null if nothing was
        // started.
        for (Intent next; (next = shadowOf(RuntimeEnvironment()).getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    private static android.webkit.WebView webView(View view) {
        // A depth-first search that returns the first WebView found, or null if the tree has none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = webView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JSONObject state() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/__admin/opal/state").openConnection();
        // The "\\A" delimiter makes next() return the whole response body as one token.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }

    private static void post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 from the server fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    /** This app's device on the server. */
    private static JSONObject device() throws Exception {
        // The entity id is read on the SDK executor, where the SDK does its database work, and the
        // wait is capped at 30 s.
        String entityId = TBOpalExecutor.submit(() -> TBOpalManager.getInstance().getCurrentApplication().getDeviceEntityId())
                .get(30, TimeUnit.SECONDS);
        return state().getJSONObject("devices").getJSONObject(entityId);
    }

    /** The first event from this device with the action (and screen name), or null. */
    private static JSONObject event(String action, String screen) throws Exception {
        // Each call fetches the server state afresh. A null screen matches any screen name;
        // otherwise the event's extra.screen_name must equal it.
        String entityId = device().getString("entityID");
        JSONArray events = state().getJSONArray("events");
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            if (entityId.equals(event.optString("entityID")) && action.equals(event.optString("action"))
                    && (screen == null || (event.optJSONObject("extra") != null && screen.equals(event.optJSONObject("extra").optString("screen_name"))))) {
                return event;
            }
        }
        return null;
    }
}
