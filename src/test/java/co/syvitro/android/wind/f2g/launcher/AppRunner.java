package co.syvitro.android.wind.f2g.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import co.syvitro.android.wind.f2g.PlayServicesDevice;
import localserver.LocalServer;

/**
 * The host's part of the start: starts the local server on a free loopback port and points the app at it, launches
 * the app's launcher activity from its manifest (the Application comes from the manifest too) with the intent given on
 * the command line on the Device, and lets it work. Without steps it prints the screen's texts and writes a PNG of it;
 * with -Dstart.steps=FILE (- for standard input) it takes the user's steps, one a line (README), and prints the screen
 * after each. Activities the app starts are started as on a device. Not a test (its name does not end in Test): Main
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    private static final long STEP_MS = 2500;

    private LocalServer server;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<Integer, String> widgets = new LinkedHashMap<>();    // placed widget id -> small, medium or large
    private Intent waiting;    // another app's intent whose result the app waits on
    private final Map<Activity, Intent> callers = new HashMap<>();    // an activity started for a result -> its intent

    @Test
    public void run() throws Exception {
        server = LocalServer.start(0);
        System.setProperty("f2g.server", server.url());
        System.out.println("Local server on " + server.url());
        try {
            Device.start();
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (String argument : System.getProperty("start.arguments", "").split("\n")) {
                if (argument.isEmpty()) continue;
                if (argument.startsWith("account_name=")) {
                    intent.putExtra("account_name", argument.substring("account_name=".length()));
                } else {
                    intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(argument));
                }
            }
            open(intent);
            pass(Long.getLong("settle.ms", 4000));
            String steps = System.getProperty("start.steps");
            if (steps == null) {
                List<String> texts = new ArrayList<>();
                collectTexts(top().getWindow().getDecorView(), texts);
                System.out.println("Screen texts: " + texts);
                shot(System.getProperty("screenshot.file", "target/screen.png"));
                return;
            }
            printScreen();
            try (BufferedReader in = steps.equals("-") ? new BufferedReader(new InputStreamReader(System.in))
                    : Files.newBufferedReader(Paths.get(steps))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.trim().isEmpty()) continue;
                    System.out.println("> " + line.trim());
                    step(line.trim());
                    pass(STEP_MS);
                    printScreen();
                }
            }
        } finally {
            System.clearProperty("f2g.server");
            server.stop();
        }
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": {
                View view = find(rest);
                if (view == null && tapMarker(rest)) break;
                if (view == null) System.out.println("Not shown: " + rest);
                else if (!view.isEnabled()) System.out.println("Disabled: " + rest);
                else view.performClick();
                break;
            }
            case "type": {
                String[] target = rest.split("\\s+", 2);
                View view = find(target[0]);
                if (!(view instanceof EditText)) {
                    System.out.println("No text field: " + target[0]);
                    break;
                }
                Matcher sms = Pattern.compile("sms:(\\d+)").matcher(target.length > 1 ? target[1] : "");
                StringBuffer text = new StringBuffer();
                while (sms.find()) sms.appendReplacement(text, String.valueOf(server.sentCode(sms.group(1))));
                sms.appendTail(text);
                EditText field = (EditText) view;
                field.requestFocus();
                field.setText("");
                for (char c : text.toString().toCharArray()) field.append(String.valueOf(c));
                break;
            }
            case "link":
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                break;
            case "back": {
                List<View> windows = Device.windows();
                if (windows.isEmpty()) break;
                View window = windows.get(windows.size() - 1);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "allow":
            case "deny": {
                boolean answered = false;
                for (int i = activities.size() - 1; i >= 0 && !answered; i--) {
                    answered = Device.answer(activities.get(i).get(), words[0].equals("allow"));
                }
                if (!answered) System.out.println("No permission request");
                break;
            }
            case "push": {
                Map<String, String> data = new HashMap<>();
                Matcher pair = Pattern.compile("(\\S+?)=(.*?)(?=\\s+\\S+=|$)").matcher(rest);
                while (pair.find()) data.put(pair.group(1), pair.group(2));
                FirebaseMessagingService.deliverMessage(RuntimeEnvironment.getApplication(), data);
                break;
            }
            case "notification": {
                StatusBarNotification[] shown = notifications().getActiveNotifications();
                int n = Integer.parseInt(rest) - 1;
                if (n < 0 || n >= shown.length) {
                    System.out.println("No notification " + rest);
                    break;
                }
                Notification notification = shown[n].getNotification();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(shown[n].getTag(), shown[n].getId());
                notification.contentIntent.send();
                break;
            }
            case "widget": {
                String kind = Character.toUpperCase(rest.charAt(0)) + rest.substring(1);
                String base = "co.syvitro.android.wind.f2g.appwidget.";
                @SuppressWarnings("unchecked")
                Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) Class.forName(base + "Status" + kind + "Widget");
                Context context = RuntimeEnvironment.getApplication();
                int id = Device.widgets().createWidget(provider,
                        context.getResources().getIdentifier("widget_status_" + rest, "layout", context.getPackageName()));
                widgets.put(id, rest);
                open(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(context,
                        base + "activity.Status" + kind + "WidgetConfigurationActivity").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
                break;
            }
            case "wait":
                pass(Long.parseLong(rest));
                break;
            case "shot":
                shot(rest);
                break;
            case "pull": {
                View view = find(rest);
                if (view == null) {
                    System.out.println("Not shown: " + rest);
                    break;
                }
                Device.pull(view);
                break;
            }
            case "swipe": {
                String[] target = rest.split("\\s+", 2);
                View view = find(target[0]);
                if (view == null) System.out.println("Not shown: " + target[0]);
                else Device.swipe(view, target.length > 1 && target[1].equals("left"));
                break;
            }
            case "pick":
                if (waiting == null || activities.isEmpty()) {
                    System.out.println("No app waits for a file");
                    break;
                }
                shadowOf(top()).receiveResult(waiting, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(rest).getAbsoluteFile())));
                waiting = null;
                break;
            default:
                System.out.println("Unknown step: " + line);
        }
    }

    /**
     * Time passes on the device; the activities the app started are started, finished ones end and hand their result to
     * the one below when it asked for it. Another app started for a result is what the app waits on.
     */
    private void pass(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Device.run(50);
            List<Intent> forResult = new ArrayList<>();
            for (ShadowActivity.IntentForResult started; !activities.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                forResult.add(started.intent);
            }
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                open(started, forResult.contains(started));
            }
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i).get();
                if (!activity.isFinishing() || activity.isDestroyed()) continue;
                ActivityController<? extends Activity> finished = activities.remove(i);
                finished.pause().stop().destroy();
                Intent request = callers.remove(activity);
                if (request != null && i > 0) {
                    shadowOf(activities.get(i - 1).get()).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                if (i == activities.size() && i > 0) activities.get(i - 1).restart().resume();
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Starts the intent's activity as the system does: an app activity that is singleTask and already running comes to
     * the front and gets it as a new intent (singleTop: when it is on top), another starts on top; an intent for another
     * app is only reported, and when it was started for a result, the app waits on it. A finishing activity takes no
     * new intent.
     */
    private void open(Intent intent) throws Exception {
        open(intent, false);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, boolean forResult) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            System.out.println("Asks for permission: " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            return;
        }
        if (resolved == null || !context.getPackageName().equals(resolved.activityInfo.packageName)) {
            System.out.println("Opens outside the app: " + intent.toInsecureString());
            if (forResult) waiting = intent;
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(resolved.activityInfo.name);
        int mode = resolved.activityInfo.launchMode;
        for (ActivityController<? extends Activity> running : activities) {
            boolean top = running == activities.get(activities.size() - 1);
            if (running.get().getClass() != type || running.get().isFinishing() || mode == ActivityInfo.LAUNCH_MULTIPLE || (mode == ActivityInfo.LAUNCH_SINGLE_TOP && !top)) continue;
            if (!top) {    // its task comes to the front
                activities.get(activities.size() - 1).pause().stop();
                activities.remove(running);
                activities.add(running);
                toFront(running.get().getWindow().getDecorView());
                running.restart().resume();
            }
            running.newIntent(intent);
            return;
        }
        if (!activities.isEmpty()) activities.get(activities.size() - 1).pause().stop();
        activities.add(Robolectric.buildActivity(type, intent.setClass(context, type)).setup());
        if (forResult) callers.put(top(), intent);
    }

    /** Moves the window above the others. */
    private static void toFront(View window) {
        Object global = android.view.WindowManagerGlobal.getInstance();
        int i = ReflectionHelpers.<List<View>>getField(global, "mViews").indexOf(window);
        if (i < 0) return;
        for (String windows : new String[]{"mViews", "mRoots", "mParams"}) {
            List<Object> list = ReflectionHelpers.getField(global, windows);
            list.add(list.remove(i));
        }
    }

    private Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /**
     * The view the user sees with this text (or its clickable parent), when no text matches with this content
     * description (a button without words), or with this #id: in the topmost window (a shown dialog takes the step
     * alone), then on the placed widgets. Among several, the first on the screen; when none is on the screen, the first
     * that scrolls into view.
     */
    private View find(String target) {
        Context context = RuntimeEnvironment.getApplication();
        int id = target.startsWith("#") ? context.getResources().getIdentifier(target.substring(1), "id", context.getPackageName()) : 0;
        List<View> windows = Device.windows(), found = new ArrayList<>();
        if (!windows.isEmpty()) find(windows.get(windows.size() - 1), target, id, found, false);
        if (found.isEmpty() && id == 0 && !windows.isEmpty()) find(windows.get(windows.size() - 1), target, 0, found, true);
        View view = found.stream().filter(AppRunner::seen).min(Comparator.comparingInt((View v) -> onScreen(v).top)
                .thenComparingInt(v -> onScreen(v).left)).orElse(null);
        for (int i = 0; view == null && i < found.size(); i++) {
            View v = found.get(i);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (seen(v)) view = v;
        }
        for (Iterator<Integer> widget = widgets.keySet().iterator(); view == null && widget.hasNext(); ) {
            List<View> placed = new ArrayList<>();
            find(Device.widgets().getViewFor(widget.next()), target, id, placed, false);
            if (!placed.isEmpty()) view = placed.get(0);
        }
        while (view != null && id == 0 && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    private static void find(View view, String text, int id, List<View> found, boolean described) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (id != 0 ? view.getId() == id : described ? text.equals(String.valueOf(view.getContentDescription()))
                : view instanceof TextView && text.equals(shown(((TextView) view).getText()))) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, id, found, described);
        }
    }

    /**
     * Whether the user sees the view: it has a size, lies in its window's visible area, and no view drawn after it that
     * shows something or takes touches (a screen over it) lies over its middle.
     */
    private static boolean seen(View view) {
        Rect visible = onScreen(view);
        if (visible.isEmpty()) return false;
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                if (covers(parent.getChildAt(i), visible.centerX(), visible.centerY())) return false;
            }
        }
        return true;
    }

    /** The part of the view inside its window's visible area, in the window's coordinates (empty when none). */
    private static Rect onScreen(View view) {
        Rect visible = new Rect();
        View window = view.getRootView();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(visible)
                || !visible.intersect(0, 0, window.getWidth(), window.getHeight())) visible.setEmpty();
        return visible;
    }

    private static boolean covers(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return false;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return false;
        if (view.isClickable() || view.getBackground() != null && view.getBackground().getOpacity() != PixelFormat.TRANSPARENT) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (covers(((ViewGroup) view).getChildAt(i), x, y)) return true;
        }
        return false;
    }

    /** The texts of every shown window (topmost last), the shown notifications and the placed widgets. */
    private void printScreen() {
        if (Device.windows().isEmpty()) System.out.println("  The app is closed");
        for (View window : Device.windows()) {
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            Activity activity = Device.activity(window);
            String name = activity != null && activity.getWindow().getDecorView() == window ? activity.getClass().getSimpleName() : "Dialog";
            System.out.println("  " + name + ": " + texts);
        }
        StatusBarNotification[] shown = notifications().getActiveNotifications();
        for (int i = 0; i < shown.length; i++) {
            android.os.Bundle extras = shown[i].getNotification().extras;
            System.out.println("  Notification " + (i + 1) + ": [" + extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ", " + extras.getCharSequence(Notification.EXTRA_TEXT) + "]");
        }
        for (Map.Entry<Integer, String> widget : widgets.entrySet()) {
            List<String> texts = new ArrayList<>();
            collectTexts(Device.widgets().getViewFor(widget.getKey()), texts);
            System.out.println("  Widget " + widget.getValue() + ": " + texts);
        }
    }

    /**
     * Writes the screen as shown: the home screen (a plain wallpaper, the widgets on it), then every shown window drawn
     * in order, a dialog's dimming behind it.
     */
    private static void shot(String file) throws Exception {
        android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(236, 239, 241));
        for (View host : Device.home()) {
            canvas.save();
            canvas.translate(host.getLeft(), host.getTop());
            host.draw(canvas);
            canvas.restore();
        }
        for (View window : Device.windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            Device.frame(window, canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /** The markers of the map this view shows, when it is a map the user sees (a map's markers are no views). */
    private static List<Marker> markers(View view) {
        PlayServicesDevice.MapModel map = view instanceof MapView && seen(view) ? PlayServicesDevice.MapHost.map((MapView) view) : null;
        return map == null ? new ArrayList<>() : map.getMarkers();
    }

    /** Taps the marker with this snippet on a map the user sees in the topmost window; false when none has it. */
    private static boolean tapMarker(String snippet) {
        List<View> windows = Device.windows();
        return !windows.isEmpty() && tapMarker(windows.get(windows.size() - 1), snippet);
    }

    /** Taps the marker with this snippet on a map the user sees, as the map reports a tap on it; false when none has it. */
    private static boolean tapMarker(View view, String snippet) {
        if (view.getVisibility() != View.VISIBLE) return false;
        for (Marker marker : markers(view)) {
            if (snippet.equals(marker.getSnippet())) {
                PlayServicesDevice.MapHost.map((MapView) view).clickMarker(marker);
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapMarker(((ViewGroup) view).getChildAt(i), snippet)) return true;
        }
        return false;
    }

    /** The texts of the shown views (a shown map's markers by their snippets); in a window, of those the user sees. */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        for (Marker marker : markers(view)) texts.add(marker.getSnippet());
        if (view instanceof TextView && (!view.isAttachedToWindow() || seen(view))) {
            String text = shown(((TextView) view).getText());
            if (((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) text = text.replaceAll(".", "•");
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** A text as the screen shows it, without the spaces around and with single spaces inside. */
    private static String shown(CharSequence text) {
        return text == null ? "" : text.toString().trim().replaceAll("\\s+", " ");
    }
}
