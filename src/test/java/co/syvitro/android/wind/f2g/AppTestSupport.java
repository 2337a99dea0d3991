package co.syvitro.android.wind.f2g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.appwidget.WidgetUpdateJob;
import co.syvitro.android.wind.f2g.launcher.Device;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import localserver.LocalServer;

/**
 * Job tests run the app as it starts (F2G and MainActivity from the manifest) against the local server, which is
 * started before the app and reached through the f2g.server setting. Subclasses are Robolectric tests.
 */
public abstract class AppTestSupport {

    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
        System.setProperty("f2g.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("f2g.server");
        server.stop();
    }

    /**
     * Each test has a new application, but some singletons outlive it: the event bus (an earlier test's screens, never
     * destroyed, are still subscribed, and its sticky events kept), the open user database, and WorkManager's
     * process-wide instance. They are let go, then the process starts on the Device.
     */
    @Before
    public void freshStart() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UserHelper.clearUserDirectory(context());
        WApplication.activeUser = null;
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Device.start();
        WidgetUpdateJob.workManager = WorkManager.getInstance(context());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches MainActivity with the given intent (null: as the launcher does) and lets it settle. */
    protected static ActivityController<MainActivity> launch(Intent intent) throws InterruptedException {
        if (intent == null) intent = new Intent(context(), MainActivity.class);
        intent.setClass(context(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    protected static Intent deepLink(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** Runs the main looper until the app's requests to the server have come back and been shown. */
    protected static void settle() throws InterruptedException {
        settle(1500);
    }

    protected static void settle(long millis) throws InterruptedException {
        Device.run(millis);
    }

    /** The texts of the visible text views under the activity's window. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    /** The visible view showing exactly this text, or null. */
    protected static TextView viewWithText(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), new ArrayList<>(), found);
        for (TextView view : found) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** Clicks the visible view showing this text (or its clickable parent) and lets the app settle. */
    protected static void click(Activity activity, String text) throws InterruptedException {
        View view = viewWithText(activity, text);
        if (view == null) throw new AssertionError("No view shows \"" + text + "\" in " + texts(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
            if (views != null) views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, views);
        }
    }
}
