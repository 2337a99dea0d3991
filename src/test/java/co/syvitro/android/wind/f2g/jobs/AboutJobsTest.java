/*
 * Drives the app through the About screen, the chat entry on the dashboard, and the LoadingView's
 * empty and error states. It reuses the sibling job tests' helpers to open screens, press views
 * and log in. Each link either loads into a WebViewFragment, read back from the shadow WebView's
 * last loaded URL, or starts an external activity whose data string is checked. The error test
 * stops the shared LocalServer so requests fail, then restarts it on the same port so the app's
 * retry reaches it.
 */
package co.syvitro.android.wind.f2g.jobs;

import static co.syvitro.android.wind.f2g.jobs.ServicesJobsTest.started;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.login;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.open;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.press;
import static co.syvitro.android.wind.f2g.jobs.StoresJobsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.fragment.BundlesFragment;
import co.syvitro.android.wind.f2g.fragment.WebViewFragment;
import co.syvitro.android.wind.f2g.view.LoadingView;
import localserver.LocalServer;

/** About, the web view (pages, chat) and the loading view's states. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest extends AppTestSupport {

    static String loaded(Activity activity) {
        // Reads the URL from the shadow of the WebView inside the activity's WebViewFragment, so
        // that fragment must be present.
        return shadowOf(fragment(activity, WebViewFragment.class).binding.webview).getLastLoadedUrl();
    }

    @Test
    public void aboutShowsTheAppInfoAndOpensItsPagesSocialPagesAndOtherApps() throws Exception {
        Activity activity = open("about");
        assertTrue(texts(activity).toString(), texts(activity).contains(activity.getString(R.string.version, "3.1.4")));
        // Each entry pairs a view id to press with the URI the press must lead to.
        Object[][] links = {{R.id.fbIV, "fb://facewebmodal/f?href=https://m.facebook.com/ExampleTelecom"}, {R.id.twIV, "twitter://user?screen_name=[exampletelecom]"},
                {R.id.ytIV, "https://m.youtube.com/c/exampletelecom"}, {R.id.windApps, "market://dev?id=DEVELOPER_ID"},
                {R.id.faq, activity.getString(R.string.faq_url)}, {R.id.announcements, activity.getString(R.string.announcements_url)},
                {R.id.terms, "file:///android_asset/index_el.html"}}; // the default language is "1", Greek
        for (Object[] link : links) {
            press(activity, (Integer) link[0]);
            if (link[1].toString().startsWith("https://operator") || link[1].toString().startsWith("file:")) {    // no Custom Tabs on the Device
                assertEquals(link[1], loaded(activity));
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                // Popping the web view and settling brings About back, so the next link's view can
                // be pressed.
                settle();
            } else {
                // started gives the intent the activity started last; its data string is the
                // link's URI.
                assertEquals(link[1], started(activity).getDataString());
            }
        }
    }

    @Test
    public void dashboardChatOpensTheChatPage() throws Exception {
        // The shared login returns null on success, hence assertNull.
        assertNull(login("maria", "secret1"));
        Activity activity = launch(null).get();
        press(activity, R.id.chatIV);
        assertEquals("https://chatbot.example/chat.html", loaded(activity));
    }

    @Test
    public void loadingViewShowsTheEmptyStateWithItsAction() throws Exception {
        assertNull(login("nikos", "pass2"));    // no Giga offer open
        Activity activity = launch(deepLink("myf2g://deeplink/screen/button_bundles")).get();
        // Settles longer than the default so the request has come back and the empty state is
        // shown.
        settle(5000);
        LoadingView loading = loadingView(activity);
        assertTrue(loading.binding.messageTV.getText().toString().contains("Giga"));
        assertEquals(activity.getString(R.string.browse_bundles), loading.binding.actionB.getText().toString());
        loading.binding.actionB.performClick();
        settle();
        // The lookup's result is discarded; the line is there for the lookup of a BundlesFragment
        // to succeed after the action button's click.
        fragment(activity, BundlesFragment.class);
    }

    @Test
    public void loadingViewShowsTheErrorStateAndTryAgainLoadsThePage() throws Exception {
        assertNull(login("maria", "secret1"));
        // The port is saved before stopping, so the server can come back where the app's
        // configured URL still points.
        int port = Uri.parse(server.url()).getPort();
        server.stop();
        Activity activity;
        // The finally block restarts the server even if an assertion in between fails, so the
        // remaining steps find a running server.
        try {
            // Built and set up straight from the deep-link intent while the server is down, so the
            // page's first request fails.
            activity = Robolectric.buildActivity(MainActivity.class,
                    deepLink("myf2g://deeplink/screen/refer_a_friend").setClass(context(), MainActivity.class)).setup().get();
            // A short settle catches the loading state before the failure is shown.
            settle(200);
            assertTrue(loadingView(activity).isLoading());
            assertFalse(shown(loadingView(activity).binding.actionB));    // no button while it loads
            settle(5000);    // the images slide in, the error's last, then the panel opens
        } finally {
            // Reassigning server keeps the field pointing at the running instance.
            server = LocalServer.start(port);
        }
        LoadingView loading = loadingView(activity);
        assertTrue(shown(loading.binding.titleTV) && shown(loading.binding.messageTV) && shown(loading.binding.actionB));
        assertEquals(activity.getString(R.string.error_generic_title), loading.binding.titleTV.getText().toString());
        assertEquals(activity.getString(R.string.error_generic_message), loading.binding.messageTV.getText().toString());
        assertEquals(activity.getString(R.string.try_again), loading.binding.actionB.getText().toString());
        // Try again is pressed after the server is back, so the reload succeeds and the page's
        // welcome text appears.
        loading.binding.actionB.performClick();
        settle();
        settle(5000);
        assertTrue(texts(activity).toString(), texts(activity).contains("Welcome!"));
    }

    /** On screen: shown and not clipped away (a closed panel is 0 px high). */
    static boolean shown(View view) {
        // isShown alone is true for a view inside a zero-height panel; getGlobalVisibleRect
        // returns false when none of the view is visible on screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    static LoadingView loadingView(Activity activity) {
        // Starts at the view flipper and walks up through its parents, because the LoadingView is
        // one of its ancestors.
        for (android.view.View v = activity.findViewById(R.id.viewFlipper); v != null; v = (android.view.View) v.getParent()) {
            if (v instanceof LoadingView) return (LoadingView) v;
        }
        throw new AssertionError("no loading view");
    }
}
