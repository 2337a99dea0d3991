package co.syvitro.android.wind.f2g.launcher;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.IServiceConnection;
import android.app.Service;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.internal.policy.DecorView;
import android.widget.ViewAnimator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBaseAdapter;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device the app runs on under Robolectric, shared by the start command (AppRunner) and the job tests: the process
 * start, time passing as on a device, the home screen's widgets, and the phone's SIM, network, location, media player and
 * browser. Its shadows are registered in robolectric.properties.
 */
public final class Device {

    /** The device's location fix, near the seeded stores and on the seeded speed-test site (70 m from its centre). */
    public static final double LATITUDE = 37.9755, LONGITUDE = 23.7348;

    private Device() {
    }

    /**
     * Robolectric's ViewAnimator shadow shows the next child without the in and out animations, while the app's loading
     * view hands a screen its data only when its flipper's in-animation ends. This shadow leaves ViewAnimator its own
     * flipping.
     */
    @Implements(ViewAnimator.class)
    public static class FlippingViewAnimator extends ShadowViewGroup {
    }

    /**
     * Robolectric's shadow of a widget list's adapter makes the list's factory itself, never telling it that its data
     * changed (which is where a factory loads its rows), and fails when the service's connection is reported. This
     * shadow leaves the adapter its own work, through the service the widget host binds.
     */
    @Implements(className = "android.widget.RemoteViewsAdapter", isInAndroidSdk = false)
    public static class WidgetListAdapter extends ShadowBaseAdapter {
    }

    /**
     * The home screen's widget host: every AppWidgetManager talks to the one system service (Robolectric keeps the
     * widgets in the instance of the context asked, so a localized context got an empty one), and the host applies the
     * views on its own main thread (Robolectric applies them on the caller's, a job's thread without a looper), in its
     * host view of the widget, as large as the widget's provider asks (Robolectric reapplies them outside any host view,
     * where a list's adapter is not set). A list's service is bound as the system binds it: it is created on the main
     * thread and its binder is handed to the list's adapter.
     */
    @Implements(AppWidgetManager.class)
    public static class OneAppWidgetService extends ShadowAppWidgetManager {
        @Implementation
        protected static AppWidgetManager getInstance(Context context) {
            return (AppWidgetManager) context.getApplicationContext().getSystemService(Context.APPWIDGET_SERVICE);
        }

        /** The host view of each widget, in the order placed. */
        private final Map<Integer, AppWidgetHostView> hosts = new LinkedHashMap<>();

        @Implementation
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            if (Looper.myLooper() == Looper.getMainLooper()) host(appWidgetId, views);
            else new Handler(Looper.getMainLooper()).post(() -> host(appWidgetId, views));
        }

        /** Robolectric applies the views (or reapplies them to those in the host view); new ones go into the host view. */
        private void host(int appWidgetId, RemoteViews views) {
            super.updateAppWidget(appWidgetId, views);
            View view = getViewFor(appWidgetId);
            if (view.getParent() != null) return;
            if (!hosts.containsKey(appWidgetId)) hosts.put(appWidgetId, newHost(appWidgetId));
            hosts.get(appWidgetId).removeAllViews();
            hosts.get(appWidgetId).addView(view);
        }

        /** A host view for the widget, of its provider's minimum size. */
        private AppWidgetHostView newHost(int appWidgetId) {
            Context app = RuntimeEnvironment.getApplication();
            AppWidgetHostView host = new AppWidgetHostView(app);
            host.setAppWidget(appWidgetId, null);
            try {
                XmlResourceParser xml = app.getPackageManager().getReceiverInfo(new ComponentName(app, getAppWidgetProviderFor(appWidgetId).getClass()),
                        PackageManager.GET_META_DATA).loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
                while (xml.next() != XmlResourceParser.START_TAG) ;
                TypedArray size = app.getResources().obtainAttributes(xml, new int[]{android.R.attr.minWidth, android.R.attr.minHeight});
                host.setLayoutParams(new ViewGroup.LayoutParams(size.getDimensionPixelSize(0, 0), size.getDimensionPixelSize(1, 0)));
                size.recycle();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return host;
        }

        @Implementation
        protected boolean bindRemoteViewsService(Context context, int appWidgetId, Intent intent, IServiceConnection connection, int flags) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Service service = Robolectric.buildService(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                        intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().get();
                try {
                    connection.connected(intent.getComponent(), service.onBind(intent), false);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            });
            return true;
        }
    }

    /**
     * The home screen under the app's windows: the widgets' host views, one under another, laid out as a frame lays
     * out a window (so the rows a list's adapter has loaded since are laid out too).
     */
    public static List<AppWidgetHostView> home() {
        List<AppWidgetHostView> hosts = new ArrayList<>(((OneAppWidgetService) widgets()).hosts.values());
        int top = 0;
        for (AppWidgetHostView host : hosts) {
            ViewGroup.LayoutParams size = host.getLayoutParams();
            host.measure(View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY));
            host.layout(0, top, size.width, top + size.height);
            top += size.height;
        }
        return hosts;
    }

    /**
     * The web view's engine (Robolectric's loads nothing) for pages on this machine: the page the view is given is
     * fetched, its client hears that it started and finished, the view shows the page's text, and a meta refresh's target
     * goes to the client's shouldOverrideUrlLoading, as a navigation does (and is loaded when the client lets it). A page
     * on another host is not fetched: the view shows its URL. A page given as data shows its text.
     */
    @Implements(WebView.class)
    public static class WebEngine extends ShadowWebView {
        @RealObject private WebView view;
        private TextView page;

        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            new Handler(Looper.getMainLooper()).post(() -> load(url));
        }

        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            super.loadData(data, mimeType, encoding);
            new Handler(Looper.getMainLooper()).post(() -> show(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY).toString().trim()));
        }

        private void show(String text) {
            if (page == null) view.addView(page = new TextView(view.getContext()), new AbsoluteLayout.LayoutParams(-1, -2, 0, 0));
            page.setText(text);
        }

        /** The view takes its place (Robolectric's left that to an engine that does nothing). */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(Frame.class, view).setFrame(left, top, right, bottom);
        }

        @ForType(View.class)
        interface Frame {
            @Direct boolean setFrame(int left, int top, int right, int bottom);
        }

        /** The page's body, also of an error page. */
        private static InputStream open(HttpURLConnection connection) throws IOException {
            return connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        }

        private void load(String url) {
            WebViewClient client = getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
            String host = Uri.parse(url).getHost(), text = url, refresh = null;
            boolean here = "127.0.0.1".equals(host) || "localhost".equals(host);
            if (here) {
                client.onPageStarted(view, url, null);
                try (InputStream in = open((HttpURLConnection) new URL(url).openConnection())) {
                    String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    Matcher meta = Pattern.compile("http-equiv=\"refresh\" content=\"\\d+;\\s*url=([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(html);
                    if (meta.find()) refresh = meta.group(1);
                    text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            show(text);
            if (here) client.onPageFinished(view, url);
            Uri target = refresh == null ? null : Uri.parse(refresh);
            if (target != null && !client.shouldOverrideUrlLoading(view, new WebResourceRequest() {
                @Override public Uri getUrl() { return target; }
                @Override public boolean isForMainFrame() { return true; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return false; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
            })) view.loadUrl(refresh);
        }
    }

    /** The home screen's widgets. */
    public static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * The process starts: its name is set (the manifest's meta-data leaves Robolectric's null, which WorkManager would
     * take for a secondary process) and the manifest's providers are created (Robolectric creates them only when first
     * asked for), WorkManager's from androidx.startup among them. The phone has the operator's SIM on 4G with mobile
     * data on and Wi-Fi off, and a location fix; each activity's own telephony and location services (its base is a
     * configuration context, with instances of its own) are set up as it is created. The media player plays what it is
     * given (a second long; Robolectric's knows no media, so MediaPlayer.create gave null), and the browser has no Custom
     * Tabs service (Robolectric's answered the bind as connected to no component); unbinding a service reports no
     * disconnection, as on a device. Robolectric keeps display-list
     * canvases in a pool across tests, which find their native canvas only if a raster canvas registered one in this
     * test: the pool is emptied and one is registered, so that drawing a frame works. The windows of an earlier test
     * (Robolectric keeps them) are gone, as no window outlives its process.
     */
    public static void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String windows : new String[]{"mViews", "mRoots", "mParams"}) {
            ReflectionHelpers.<List<?>>getField(WindowManagerGlobal.getInstance(), windows).clear();
        }
        Object pool = ReflectionHelpers.getStaticField(RecordingCanvas.class, "sPool");
        while (ReflectionHelpers.callInstanceMethod(pool, "acquire") != null) ;
        new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).save();
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        receivers.clear();
        phone(app);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle state) { phone(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** The SIM, its 4G network and the location fix, as this context's services report them. */
    private static void phone(Context context) {
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator("20210");
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        LocationManager lm = context.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = newest();
        if (here == null) {
            here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(LATITUDE);
            here.setLongitude(LONGITUDE);
            here.setTime(System.currentTimeMillis());
        }
        receivers.add(lm);
        shadowOf(lm).simulateLocation(here);
    }

    /** The location services that receive the GPS fixes. */
    private static final List<LocationManager> receivers = new ArrayList<>();

    /**
     * Time passes: the main looper's clock moves as the wall clock does while the app's requests come back, the shown
     * windows (dialogs too) are visible to their views, and each step draws a frame, which runs the views' animations
     * (Robolectric draws none, so a flipper's slide or a fragment's fade never ended) and lays out the home screen. The
     * GPS gives its fix once a second of the wall clock, also when time passes in steps shorter than a second.
     */
    public static void run(long millis) throws InterruptedException {
        long start = System.currentTimeMillis(), passed = 0;
        do {
            Thread.sleep(10);
            long now = System.currentTimeMillis() - start;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - passed));
            if (System.currentTimeMillis() / 1000 != fixed) {
                fixed = System.currentTimeMillis() / 1000;
                fix();
            }
            passed = now;
            for (View window : windows()) frame(window, null);
            home();
        } while (passed < millis);
    }

    /** The second of the GPS's last fix. */
    private static long fixed;

    /** The device's location: the newest fix any location service has, or null. */
    private static Location newest() {
        Location newest = null;
        for (LocationManager lm : receivers) {
            Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
        }
        return newest;
    }

    /** The GPS's fix: the device's location, given to each location service as of now. */
    private static void fix() {
        Location newest = newest();
        if (newest == null) return;
        Location here = new Location(newest);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        for (LocationManager lm : receivers) shadowOf(lm).simulateLocation(here);
    }

    /** The shown windows, bottom first: an activity's dialogs over its own window; none under an opaque activity. */
    public static List<View> windows() {
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        for (View root : all) {
            Activity activity = activity(root);
            if (root.isShown() && !(activity != null && (activity.isFinishing() || activity.isDestroyed()))) shown.add(root);
        }
        shown.sort(Comparator.comparingInt(window -> {
            Activity activity = activity(window);
            View own = activity == null ? window : activity.getWindow().getDecorView();
            return 2 * (all.contains(own) ? all.indexOf(own) : all.indexOf(window)) + (own == window ? 0 : 1);
        }));
        int from = 0;    // an activity that is not translucent hides what lies below it
        for (int i = 0; i < shown.size(); i++) {
            Activity activity = activity(shown.get(i));
            if (activity == null || activity.getWindow().getDecorView() != shown.get(i)) continue;
            android.content.res.TypedArray style = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            if (!style.getBoolean(0, false)) from = i;
            style.recycle();
        }
        return new ArrayList<>(shown.subList(from, shown.size()));
    }

    /** The activity whose window (or dialog window) this is, or null. */
    public static Activity activity(View window) {
        Context context = window instanceof DecorView ? ReflectionHelpers.<Window>getField(window, "mWindow").getContext() : window.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private static Bitmap frame;

    /**
     * Draws a frame of the window (into the canvas given, or one of its size): the window is visible to its views, also
     * to views attached later, and its drawing time is the clock's.
     */
    public static void frame(View window, Canvas canvas) {
        Object info = ReflectionHelpers.getField(window, "mAttachInfo");
        if (info == null || window.getWidth() == 0) return;
        if (ReflectionHelpers.<Integer>getField(info, "mWindowVisibility") != View.VISIBLE) {
            ReflectionHelpers.setField(info, "mWindowVisibility", View.VISIBLE);
            window.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
        ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
        if (canvas == null) {
            if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
                frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            }
            canvas = new Canvas(frame);
        }
        window.draw(canvas);
        ReflectionHelpers.setField(info, "mCanvas", null);    // a drawing cache's canvas kept there outlives the test
    }

    /** The user pulls the view down from near its top (pull to refresh): the touches go through its window. */
    public static void pull(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        int x = at[0] + view.getWidth() / 2, y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 30; dy <= 990; dy += 60) window.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + 990, 0));
    }

    /** The user swipes across the view, left or right, from near one side to near the other: the touches go through its window. */
    public static void swipe(View view, boolean left) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        int from = at[0] + (left ? view.getWidth() - 10 : 10), dx = (left ? -1 : 1) * (view.getWidth() - 20), y = at[1] + view.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, from + dx * i / 10, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, from + dx, y, 0));
    }

    /**
     * The user answers the permission request the activity made, as on the system's dialog: the permissions are granted
     * or denied, and the activity, paused under the dialog, gets the result as the system delivers it (which also ends
     * its pending request, so that it can ask again) and is resumed. False when it has no request left unanswered.
     */
    public static boolean answer(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.contains(request)) return false;
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        if (allow) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        else shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        boolean resumed = activity.isResumed();
        if (resumed) controller.pause();
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        if (resumed) controller.resume();
        return true;
    }

    private static final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
}
