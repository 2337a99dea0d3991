/*
 * Drives the app's start-up flows end to end under Robolectric: launch and walkthrough paging,
 * username and SMS-code login, the dashboard, adding and switching accounts, deep links, language
 * switching, and expired or invalidated sessions. Static helpers act as a user would. They click
 * views, type into fields and then call settle so queued work can run. Results are read back from
 * the fragment in the main container, the balance text, and the dialog found under its class-name
 * tag. The active user is a static field on the application class, and tests read it after each
 * flow. Some tests call the local test server directly over HTTP, as another client, to change
 * server state behind the app's back. Those that change a password change it back, because later
 * tests log in with the same credentials.
 */
package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.fragment.StatusFragment;
import co.syvitro.android.wind.f2g.fragment.dialog.SwitchAccountDialog;
import co.syvitro.android.wind.f2g.launcher.Device;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.AboutFragment;
import co.syvitro.android.wind.f2g.fragment.BundlesGroupsFragment;
import co.syvitro.android.wind.f2g.fragment.DashboardFragment;
import co.syvitro.android.wind.f2g.fragment.LoginFragment;
import co.syvitro.android.wind.f2g.fragment.WalkthroughsFragment;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;

/** The start: launch, walkthroughs, login, the dashboard and the accounts. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestSupport {

    /** The app's and Picasso's context providers, which a device creates at start (Robolectric only when asked). */
    /** On the login screen: username mode, the credentials, the login button. */
    static void logIn(FragmentActivity activity, String username, String password) throws InterruptedException {
        // The form is switched to username mode before anything is typed, so the fields filled
        // next are those of the username form.
        activity.findViewById(R.id.modeToUsernameTV).performClick();
        ((TextView) activity.findViewById(R.id.usernameET)).setText(username);
        ((TextView) activity.findViewById(R.id.passwordET)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        // The wait covers the login request and the navigation after it. Callers assert on the
        // resulting screen right after this, whether the login succeeded or failed.
        settle(3000);
    }

    /** A fresh start, sign in, log in. */
    static FragmentActivity loggedIn(String username, String password) throws InterruptedException {
        // Expects no saved active user. With one, a plain launch goes straight to the dashboard
        // (see the saved-user test), so the walkthrough's sign-in button would not be there to
        // click.
        FragmentActivity activity = launch(null).get();
        activity.findViewById(R.id.signInB).performClick();
        // Gives the login screen time to replace the walkthroughs before logIn looks up its views
        // by id.
        settle(300);
        logIn(activity, username, password);
        return activity;
    }

    /**
     * The fragment currently in the main container, which is the screen on top. Tests check its
     * type to know which screen is showing.
     */
    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    static String balance(FragmentActivity activity) {
        TextView view = activity.findViewById(R.id.balanceTV);
        // Returns null instead of failing when there is no balance view. The free-entrance test
        // relies on this to show that the free dashboard has no balance.
        return view == null ? null : view.getText().toString();
    }

    static String euros(double value) {
        // Formats an amount with the app's own formatter and the euro sign, so the expected text
        // matches the displayed text exactly. For example, euros(12.50) is the first account's
        // balance.
        return BalanceFormatter.formatData(value, "\u20ac", true).toString();
    }

    static F2GDialog dialog(FragmentActivity activity) {
        // The dialog is registered under the canonical name of its class, so this is null while no
        // dialog is shown.
        return (F2GDialog) activity.getSupportFragmentManager().findFragmentByTag(F2GDialog.class.getCanonicalName());
    }

    static List<String> textsOf(View view, List<String> texts) {
        // Depth-first walk in child order that adds the non-empty text of every TextView,
        // including buttons and edit fields, into the given list and returns that same list. Tests
        // use it on a dialog's own view.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textsOf(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** The gear of the active account's card. */
    static View gear(FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.accountsVP);
        // A ViewPager keeps neighbouring pages attached as children as well. The active card is
        // taken to be the first child whose gear is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View gear = pager.getChildAt(i).findViewById(R.id.settingsIV);
            if (gear != null && gear.getVisibility() == View.VISIBLE) return gear;
        }
        // Failing with an AssertionError gives the test a clear message instead of a null pointer
        // further on.
        throw new AssertionError("no gear");
    }

    /** The "add account" card beside the active one: on the screen, tapped as the user taps it. */
    static void addAccount(FragmentActivity activity) throws InterruptedException {
        String add = activity.getString(R.string.add_account);
        int[] at = new int[2];
        // Reads the card's on-screen position before tapping. A click found by text alone would
        // also succeed on a card that exists but lies off screen.
        viewWithText(activity, add).getLocationOnScreen(at);
        // The x position must fall inside the window width. With a 1080-wide window, an x of 1200
        // or -50 fails the test.
        assertTrue("add account at x=" + at[0], at[0] >= 0 && at[0] < activity.getWindow().getDecorView().getWidth());
        click(activity, add);
    }

    /** A call to the local server's API as another client would make it; returns the session cookie. */
    static String post(String path, String json, String cookie) throws Exception {
        // The path is appended to the test server's base URL, for example
        // "/apiv2/login/credentialsLogin".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // try-with-resources closes the body stream after the UTF-8 JSON is written, which
        // completes the request body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the whole response makes the request actually run. With HttpURLConnection,
        // getInputStream throws on an error status, so a refused call fails the test here.
        c.getInputStream().readAllBytes();
        String set = c.getHeaderField("Set-Cookie");
        // Keeps only the name=value pair before the first semicolon, so "SID=abc; Path=/" becomes
        // "SID=abc". When the server sets no cookie, the cookie passed in is returned, so chained
        // calls stay in one session.
        return set == null ? cookie : set.split(";")[0];
    }

    @Test
    public void aFreshStartShowsTheWalkthroughs() throws Exception {
        FragmentActivity activity = launch(null).get();
        // The walkthroughs are recognised by the login caption among the visible texts.
        assertTrue(texts(activity).toString(), texts(activity).contains(context().getString(R.string.login)));
        ImageView background = activity.findViewById(R.id.imgv_walkthrough_background);
        // The background drawable is captured before paging, so the assertions below compare the
        // image before and after moving to page 1.
        Object first = background.getDrawable();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle(500);
        assertNotNull(first);
        assertNotEquals(first, background.getDrawable());
    }

    @Test
    public void logInWithUsernameAndPasswordShowsTheDashboardWithTheBalance() throws Exception {
        FragmentActivity activity = loggedIn("maria", "secret1");
        assertTrue(top(activity) instanceof DashboardFragment);
        assertEquals("maria", WApplication.activeUser.getUserName());
        assertEquals(euros(12.50), balance(activity));
        // A positive height shows that each tile was laid out, not merely added to the view tree.
        for (String tile : List.of("Πακέτα", "Ανανέωση")) assertTrue(tile + " tile has a height", viewWithText(activity, tile).getHeight() > 0);
        // A successful login must also have stored a configuration for the active user.
        assertNotNull(UserHelper.getConfigurationForUser(activity, WApplication.activeUser));
    }

    @Test
    public void aLaunchWithASavedActiveUserShowsItsDashboard() throws Exception {
        loggedIn("nikos", "pass2");
        // The second launch has no extras. The login in the line above left a saved user, so the
        // app must skip the walkthroughs.
        FragmentActivity activity = launch(null).get();
        assertTrue(top(activity) instanceof DashboardFragment);
        assertEquals("nikos", UserHelper.getLastLoggedInUser(activity).getUserName());
    }

    @Test
    public void addAnAccountThenTheAccountNameExtraOpensThatAccount() throws Exception {
        FragmentActivity activity = loggedIn("maria", "secret1");
        addAccount(activity);
        assertTrue(top(activity) instanceof WalkthroughsFragment);
        activity.findViewById(R.id.signInB).performClick();
        settle(300);
        logIn(activity, "nikos", "pass2");
        assertEquals("nikos", WApplication.activeUser.getUserName());
        // Two saved users shows that adding the second account kept the first instead of replacing
        // it.
        assertEquals(2, UserHelper.getUserDirectory(activity).availableUsers.size());

        // The "account_name" extra must open the named saved account. It is launched while the
        // second account is active, so the assertions below prove an actual switch back.
        FragmentActivity widget = launch(new Intent().putExtra("account_name", "maria")).get();
        assertTrue(top(widget) instanceof DashboardFragment);
        assertEquals("maria", WApplication.activeUser.getUserName());
        assertEquals("maria", UserHelper.getLastLoggedInUser(widget).getUserName());
    }

    @Test
    public void freeEntranceShowsTheFreeDashboard() throws Exception {
        FragmentActivity activity = launch(null).get();
        activity.findViewById(R.id.freeTV).performClick();
        settle();
        assertTrue(top(activity) instanceof DashboardFragment);
        // Free entrance opens a dashboard with no active user at all.
        assertNull(WApplication.activeUser);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Καταστήματα"));
        // The free dashboard shows one tile text but lacks the tile that logged-in dashboards
        // show.
        assertFalse(texts.toString(), texts.contains("Πακέτα"));
        assertNull(balance(activity));
    }

    @Test
    public void continueAsTheActiveUserReturnsToItsDashboard() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        addAccount(activity);
        TextView free = activity.findViewById(R.id.freeTV);
        // While an account is active, the walkthrough's free-entrance link becomes a continue
        // label formatted with that account's full title.
        assertEquals(String.format(activity.getString(R.string.walkthrough_continue), WApplication.activeUser.getFullTitle()), free.getText().toString());
        free.performClick();
        settle();
        // Tapping the continue label returns to the active account's dashboard, not to the free
        // one.
        assertTrue(top(activity) instanceof DashboardFragment);
        assertEquals("nikos", WApplication.activeUser.getUserName());
    }

    @Test
    public void pullToRefreshUpdatesTheStatusTile() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        String before = balance(activity);
        // A 5 euro voucher redeemed elsewhere.
        String cookie = post("/apiv2/login/credentialsLogin", "{\"username\":\"nikos\",\"password\":\"pass2\"}", null);
        // The voucher is redeemed through a separate server session, so the app learns of it only
        // when it refreshes.
        post("/apiv2/topup/loggedInScratchCardRecharge", "{\"code\":\"1111222233334444\"}", cookie);
        // Without a refresh, the displayed balance must not change yet.
        assertEquals(before, balance(activity));

        View layout = activity.findViewById(R.id.refreshLayout);
        // Simulates the pull-down gesture on the refresh layout.
        Device.pull(layout);
        settle();
        assertNotEquals(before, balance(activity));
        // Taking the 5 euro voucher away from 6.20 leaves 1.20, the balance this account is
        // expected to have shown before the pull.
        assertEquals(euros(6.20), balance(activity));
        // The refresh header has slid back up, off the balance.
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) assertEquals(0f, ((ViewGroup) layout).getChildAt(i).getTranslationY(), 0f);
    }

    @Test
    public void theActiveCardsGearOpensTheSettingsPanel() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        // The settings panel starts hidden (GONE) on the dashboard.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomSheet).getVisibility());
        gear(activity).performClick();
        settle(200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomSheet).getVisibility());
        // Once open, the panel must list the active account's title.
        assertTrue(texts(activity).contains(WApplication.activeUser.getTitle()));
    }

    @Test
    public void aStatusWithAStrategyOfferShowsDialog28() throws Exception {
        FragmentActivity activity = loggedIn("maria", "secret1");
        // This account's status carries a strategy offer, so logging in alone is enough to show
        // the dialog.
        F2GDialog dialog = dialog(activity);
        assertNotNull(dialog);
        assertEquals(F2GDialog.TYPE_STRATEGY, dialog.getArguments().getInt(F2GDialog.KEY_EXTRA_TYPE));
        // The texts are collected twice: once for the check and once for the failure message.
        assertTrue(textsOf(dialog.getView(), new ArrayList<>()).toString(),
                textsOf(dialog.getView(), new ArrayList<>()).contains("A second SIM with 1GB"));
    }

    @Test
    public void aDeepLinkOpensItsScreenOverTheDashboard() throws Exception {
        loggedIn("nikos", "pass2");
        // The deep link is launched after a login, so the dashboard already exists underneath.
        FragmentActivity activity = launch(deepLink("myf2g://deeplink/screen/about")).get();
        assertTrue(top(activity) instanceof AboutFragment);
        // The dashboard is looked up by its simple class name as tag. It must stay in the fragment
        // manager beneath the linked screen.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getSimpleName()));
        View root = top(activity).requireView();    // the dashboard neither shows through it nor takes its taps
        // A clickable root keeps taps from reaching the dashboard. An opaque background keeps the
        // dashboard from showing through.
        assertTrue(root.isClickable() && root.getBackground() != null && root.getBackground().getOpacity() == PixelFormat.OPAQUE);
    }

    @Test
    public void theStatusDeepLinkLoadsTheStatusDetails() throws Exception {
        loggedIn("nikos", "pass2");
        FragmentActivity activity = RewardsJobsTest.shown(launch(deepLink("myf2g://deeplink/screen/status")).get());
        assertTrue(top(activity) instanceof StatusFragment);
        // The status screen opened from the link must already be out of its loading state, as
        // judged by RewardsJobsTest.loading.
        assertFalse(RewardsJobsTest.loading(top(activity).requireView()));
    }

    @Test
    public void aDashboardTileOpensItsRoute() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        // Clicks the tile by its visible text, which must lead to the bundles groups screen.
        click(activity, "Πακέτα");
        assertTrue(top(activity) instanceof BundlesGroupsFragment);
    }

    @Test
    public void logOutReturnsToTheWalkthroughs() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        activity.findViewById(R.id.logoutIV).performClick();
        settle();
        assertTrue(top(activity) instanceof WalkthroughsFragment);
        assertNull(WApplication.activeUser);
        // Logging out removes every saved user, not only the active one.
        assertEquals(0, UserHelper.getUserDirectory(activity).availableUsers.size());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        FragmentActivity activity = launch(null).get();
        activity.findViewById(R.id.signInB).performClick();
        settle(300);
        activity.findViewById(R.id.modeToUsernameTV).performClick();
        // The link text is checked in Greek, the app's default language.
        assertEquals("Ξέχασες τον κωδικό σου;", ((TextView) activity.findViewById(R.id.forgotTV)).getText().toString());    // Greek, the app's default
        activity.findViewById(R.id.forgotTV).performClick();
        settle(300);
        View remind = top(activity).getView();
        ((TextView) remind.findViewById(R.id.msisdnET)).setText("6987654321");
        // The same action button moves the reminder through three steps: send the number, submit
        // the code, set the new password.
        remind.findViewById(R.id.actionB).performClick();
        settle();
        ((TextView) remind.findViewById(R.id.codeEt)).setText(server.sentCode("6987654321"));
        remind.findViewById(R.id.actionB).performClick();
        settle();
        ((TextView) remind.findViewById(R.id.passwordET)).setText("pass3");
        remind.findViewById(R.id.actionB).performClick();
        settle();
        // Success is shown by the password-reminder dialog type.
        assertEquals(F2GDialog.TYPE_REMIND_PASSWORD, dialog(activity).getArguments().getInt(F2GDialog.KEY_EXTRA_TYPE));
        // The new password logs in; the old one is put back for the other tests.
        String cookie = post("/apiv2/login/credentialsLogin", "{\"username\":\"nikos\",\"password\":\"pass3\"}", null);
        // Restores the original password so that later tests can log in with it.
        post("/apiv2/userprofile/changePassword", "{\"password\":\"pass3\",\"newPassword\":\"pass2\"}", cookie);
    }

    /** Sign in, the mobile number, "get code"; the code field when the number is accepted. */
    static FragmentActivity codeSent(String msisdn) throws InterruptedException {
        FragmentActivity activity = launch(null).get();
        activity.findViewById(R.id.signInB).performClick();
        settle(300);
        // The button label and the terms text confirm that the login screen opens in SMS-code mode
        // by default.
        assertEquals(activity.getString(R.string.action_get_code), ((TextView) activity.findViewById(R.id.codeBtn)).getText().toString());
        assertTrue(texts(activity).toString(), texts(activity).contains("Αποδέχομαι τους όρους χρήσης"));
        ((TextView) activity.findViewById(R.id.msisdnET)).setText(msisdn);
        activity.findViewById(R.id.codeBtn).performClick();
        // The longer wait lets the code request reach the server before the caller reads the sent
        // code or an error.
        settle(2000);
        return activity;
    }

    /** Then the code the server sent (a new number: also an email, the newsletter and terms switches), "log in". */
    static FragmentActivity codeLogin(String msisdn, String email) throws InterruptedException {
        FragmentActivity activity = codeSent(msisdn);
        ((TextView) activity.findViewById(R.id.codeEt)).setText(server.sentCode(msisdn));
        // A null email is for a known number. A new number also needs the email and both switches
        // checked before the code is accepted.
        if (email != null) {
            ((TextView) activity.findViewById(R.id.emailEt)).setText(email);
            ((CompoundButton) activity.findViewById(R.id.newsletterSegmentedWind)).setChecked(true);
            ((CompoundButton) activity.findViewById(R.id.termsSegmentedWind)).setChecked(true);
        }
        // The same button, now in its login role, submits the code.
        activity.findViewById(R.id.codeBtn).performClick();
        settle(3000);
        return activity;
    }

    /** The activity the app started last with this extra, launched as the system would. */
    static FragmentActivity started(String extra) throws InterruptedException {
        Intent intent;
        // Takes intents off the application's queue of started activities. Each intent without the
        // extra is consumed and dropped, so a later call will not see it again.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Launches the first intent that carries the extra, as the system would have.
            if (intent.hasExtra(extra)) return launch(intent).get();
        }
        throw new AssertionError("nothing started with " + extra);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnLogin() throws Exception {
        FragmentActivity activity = loggedIn("maria", "wrong");
        // loggedIn returns even after a refused login, so this extra wait lets the error appear.
        settle(1000);
        assertTrue(top(activity) instanceof LoginFragment);
        assertNull(WApplication.activeUser);
        assertTrue(texts(activity).toString(), texts(activity).contains("Λάθος όνομα χρήστη ή κωδικός"));
    }

    @Test
    public void logInWithMobileNumberAndSmsCode() throws Exception {
        FragmentActivity activity = codeLogin("6987654321", null);
        assertTrue(top(activity) instanceof DashboardFragment);
        // A session from an SMS code is marked as OTP on the active user.
        assertTrue(WApplication.activeUser.isOTP());
        assertEquals(euros(1.20), balance(activity));
    }

    @Test
    public void registerANewNumberWithSmsCodeAndEmail() throws Exception {
        FragmentActivity activity = codeLogin("6944000111", "eleni@example.org");
        assertTrue(top(activity) instanceof DashboardFragment);
        // For a number registered by SMS code, the username is the number itself.
        assertEquals("6944000111", WApplication.activeUser.getUserName());
    }

    @Test
    public void aNewNumberAsksForTheEmailAlsoAfterTheUsernameForm() throws Exception {
        FragmentActivity activity = launch(null).get();
        activity.findViewById(R.id.signInB).performClick();
        settle(300);
        activity.findViewById(R.id.modeToUsernameTV).performClick();
        settle(300);
        // Switching to username mode and back to code mode must not lose the new-number email
        // step.
        activity.findViewById(R.id.modeToOtpTV).performClick();
        settle(300);
        ((TextView) activity.findViewById(R.id.msisdnET)).setText("6944000222");
        activity.findViewById(R.id.codeBtn).performClick();
        settle(2000);
        // isShown also requires every ancestor to be visible, so a hidden email section fails the
        // check.
        assertTrue(activity.findViewById(R.id.emailEt).isShown());
    }

    @Test
    public void anInvalidNumberIsRefused() throws Exception {
        FragmentActivity activity = codeSent("6812345678");
        settle(1000);
        assertTrue(top(activity) instanceof LoginFragment);
        // A number the server refuses keeps the login screen in place and shows an error text.
        assertTrue(texts(activity).toString(), texts(activity).contains("Μη έγκυρος αριθμός"));
    }

    @Test
    public void theLanguageFlagSwitchesGreekAndEnglishAndRestarts() throws Exception {
        FragmentActivity activity = launch(null).get();
        assertTrue(texts(activity).contains("Σύνδεση"));
        // Two taps toggle the language to English and then back, and the expected login caption is
        // checked after each one.
        for (String login : new String[]{"Log in", "Σύνδεση"}) {
            activity.findViewById(R.id.langIV).performClick();
            // Each tap finishes the activity. The replacement is the intent it started, which is
            // then launched by hand.
            assertTrue(activity.isFinishing());
            activity = launch(Shadows.shadowOf(activity).getNextStartedActivity()).get();
            assertTrue(top(activity) instanceof WalkthroughsFragment);
            assertTrue(login + " " + texts(activity), texts(activity).contains(login));
        }
        // After the two toggles, the stored language value must end up as "1".
        assertEquals("1", WApplication.language);
    }

    @Test
    public void anExpiredOtpSessionShowsDialog27() throws Exception {
        FragmentActivity activity = codeLogin("6987654321", null);
        // Expiring the server sessions means the next request made for the tile tap is refused.
        server.expireSessions();
        click(activity, "Πακέτα");
        settle(1000);
        // The refusal clears the active user, and the app starts a new main activity carrying the
        // reason extra.
        assertNull(WApplication.activeUser);
        FragmentActivity restarted = started(MainActivity.EXTRA_REASON);
        assertTrue(top(restarted) instanceof WalkthroughsFragment);
        // The restarted activity must show the walkthroughs with the OTP-expired dialog type and
        // its message.
        assertEquals(F2GDialog.TYPE_401_OTP, dialog(restarted).getArguments().getInt(F2GDialog.KEY_EXTRA_TYPE));
        assertTrue(textsOf(dialog(restarted).getView(), new ArrayList<>()).contains(restarted.getString(R.string.logout_otp_expired)));
    }

    @Test
    public void theStatusTileOpensTheStatusDetailsWithATabPerService() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        activity.findViewById(R.id.analysisBTN).performClick();
        settle();
        assertTrue(top(activity) instanceof StatusFragment);
        TabLayout tabs = top(activity).getView().findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        // List equality checks both the four tab titles and their order.
        assertEquals(List.of(activity.getString(R.string.mb), activity.getString(R.string.air_time), activity.getString(R.string.sms),
                activity.getString(R.string.bundles)), titles);
    }

    @Test
    public void switchToAnotherSavedAccount() throws Exception {
        FragmentActivity activity = loggedIn("maria", "secret1");
        addAccount(activity);
        activity.findViewById(R.id.signInB).performClick();
        settle(300);
        logIn(activity, "nikos", "pass2");
        ViewPager pager = activity.findViewById(R.id.accountsVP);
        SwitchAccountDialog switching = null;
        // Pages are visited one at a time without smooth scrolling until a switch dialog appears.
        // A dialog must appear on some page, since it is used after the loop.
        for (int i = 0; switching == null && i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle(200);
            for (int c = 0; c < pager.getChildCount(); c++) {
                View picture = pager.getChildAt(c).findViewById(R.id.profilePicIV);
                // Only cards whose profile picture is tagged with the first account's User are
                // clicked. Any attached card counts, not only the current one.
                if (picture.getTag() instanceof User && "maria".equals(((User) picture.getTag()).getUserName())) picture.performClick();
            }
            settle(200);
            switching = (SwitchAccountDialog) activity.getSupportFragmentManager().findFragmentByTag(SwitchAccountDialog.class.getCanonicalName());
        }
        settle(1000);
        // Confirms the switch through the dialog's binding.
        switching.binding.yesB.performClick();
        settle(3000);
        // The two waits together give the switch 4.5 seconds to reload the dashboard.
        settle(1500);
        assertEquals("maria", WApplication.activeUser.getUserName());
        // The balance must now be the first account's 12.50.
        assertEquals(euros(12.50), balance(activity));
    }

    @Test
    public void invalidCredentialsElsewhereShowDialog16ThenLogin() throws Exception {
        FragmentActivity activity = loggedIn("nikos", "pass2");
        // The password is changed on another device (and changed back, for the other tests).
        String cookie = post("/apiv2/login/credentialsLogin", "{\"username\":\"nikos\",\"password\":\"pass2\"}", null);
        post("/apiv2/userprofile/changePassword", "{\"password\":\"pass2\",\"newPassword\":\"pass9\"}", cookie);
        // The two changes leave the password as it was. The effect on the app therefore comes only
        // through its existing session.
        post("/apiv2/userprofile/changePassword", "{\"password\":\"pass9\",\"newPassword\":\"pass2\"}", cookie);
        click(activity, "Πακέτα");
        settle(500);
        F2GDialog dialog = dialog(activity);
        // The next request made from the app must bring up the invalid-credentials dialog.
        assertEquals(F2GDialog.TYPE_INVALID_CFREDENTIALS, dialog.getArguments().getInt(F2GDialog.KEY_EXTRA_TYPE));
        // Confirming the dialog must end the session and open the login screen.
        dialog.getView().findViewById(R.id.yesB).performClick();
        settle();
        assertTrue(top(activity) instanceof LoginFragment);
        assertNull(WApplication.activeUser);
        // The login form is pre-filled with the username of the account that lost its session.
        assertEquals("nikos", ((TextView) activity.findViewById(R.id.usernameET)).getText().toString());
    }
}
