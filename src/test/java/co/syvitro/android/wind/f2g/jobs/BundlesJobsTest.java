/*
 * Runs end-to-end flows of the bundle catalogue, activation dialogs and their follow-ups,
 * favourites, top-up and the time-boxed offer screens under Robolectric. They run against the
 * shared LocalServer, whose per-subscriber JSON state the tests read and edit directly. Screens
 * are opened by deep-link intents through open, which records each ActivityController so the
 * @After hook can tear them down. tap and buy find a shown view by id or by its BundleView tag,
 * while dialogTexts and dialogClick look inside the visible F2GDialogs. Each click is followed by
 * a settle so requests and transitions finish. Tests that add server state remove it in finally
 * blocks.
 */
package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.event.PaymentEvent;
import co.syvitro.android.wind.f2g.fragment.BundlesFragment;
import co.syvitro.android.wind.f2g.fragment.DashboardFragment;
import co.syvitro.android.wind.f2g.fragment.DataJumpFragment;
import co.syvitro.android.wind.f2g.fragment.GigaButtonFragment;
import co.syvitro.android.wind.f2g.fragment.MoreBundlesFragment;
import co.syvitro.android.wind.f2g.fragment.TopUpFragment;
import co.syvitro.android.wind.f2g.fragment.WebViewFragment;
import co.syvitro.android.wind.f2g.fragment.BundlesPageFragment;
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter;
import co.syvitro.android.wind.f2g.model.BundlesZip;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.model.local.BundleView;

/** Bundles: the catalogue, deep links, activation and its follow-ups, favourites; top-up with a scratch-card code. */
@RunWith(RobolectricTestRunner.class)
public class BundlesJobsTest extends AppTestSupport {

    /** Logs in through the app's own request, so that the user is active when the app starts. */
    static void login(String username, String password) throws InterruptedException {
        // The shared login returns null on success; any other value fails the test here.
        assertNull(SettingsJobsTest.login(username, password));
    }

    /** The texts of the shown F2GDialog that shows this text (the dashboard may show its own offer dialog too). */
    static List<String> dialogTexts(Activity activity, String text) {
        // Texts of dialogs that do not match are gathered only so the failure message shows what
        // was on screen.
        List<String> all = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Skips other fragments and dialog fragments whose getDialog() is null.
            if (!(f instanceof F2GDialog) || ((DialogFragment) f).getDialog() == null) continue;
            List<String> texts = new ArrayList<>();
            // The decor view of the dialog's own window holds the whole dialog tree, buttons
            // included.
            collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
            // Matching is on one TextView's whole text, not a substring, and the first dialog that
            // matches is returned.
            if (texts.contains(text)) return texts;
            all.addAll(texts);
        }
        throw new AssertionError("No dialog shows \"" + text + "\" in " + all);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts of
        // hidden children are not collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static String text(int id) {
        return context().getString(id);
    }

    /**
     * Static so that the static open helper can register controllers; closeOpened empties it after
     * each test.
     */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** The activities a test opened end, so that their windows are gone before the next test. */
    @After
    public void closeOpened() {
        for (ActivityController<MainActivity> controller : opened) {
            try {
                // Each controller is paused, stopped and destroyed; a RuntimeException from one is
                // ignored so the others still get closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
    }

    /** Opens the app at this deep link and lets its requests come back. */
    static FragmentActivity open(String uri) throws InterruptedException {
        // The deep-link intent gets MainActivity as its explicit target so buildActivity starts
        // that class.
        Intent intent = deepLink(uri).setClass(context(), MainActivity.class);
        // setup() drives the activity through create, start, post-create and resume, and makes it
        // visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return RewardsJobsTest.shown(controller.get());
    }

    /** Clicks the shown view with this id (the first found) and lets the app settle. */
    static void tap(Activity activity, int id) throws InterruptedException {
        // Searches from the activity's decor view only; dialogs live in their own windows and are
        // not searched here.
        View view = shown(activity.getWindow().getDecorView(), id);
        if (view == null) throw new AssertionError("No view " + id + " in " + texts(activity));
        view.performClick();
        // Settles for 3000 after the click so the request it starts and the resulting dialog or
        // screen change have time to finish.
        settle(3000);
    }

    static View shown(View view, int id) {
        // isShown is false when the view or any ancestor is not VISIBLE, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) return null;
        // Depth first with the parent before its children, so the first shown match in tree order
        // is returned.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown price button (or unlimited icon) of this bundle and lets the app settle. */
    static void buy(Activity activity, String bundleId) throws InterruptedException {
        View button = bundleButton(activity.getWindow().getDecorView(), bundleId);
        if (button == null) throw new AssertionError("No button for " + bundleId + " in " + texts(activity));
        button.performClick();
        settle(1500);
    }

    private static View bundleButton(View view, String bundleId) {
        if (!view.isShown()) return null;
        // Matched by the BundleView in the view's tag, whose bundle's online id must equal
        // bundleId; the id alone would match every row's button.
        if ((view.getId() == R.id.buttonL || view.getId() == R.id.unlimitedIV) && view.getTag() instanceof BundleView
                && bundleId.equals(((BundleView) view.getTag()).getBundle().getOnlineBundleId())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bundleButton(((ViewGroup) view).getChildAt(i), bundleId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the button of the shown F2GDialog that shows this text. */
    static void dialogClick(Activity activity, String text) throws InterruptedException {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof F2GDialog) || ((DialogFragment) f).getDialog() == null) continue;
            // Only the yes and no buttons are tried, yes first, and the first shown one whose text
            // equals the given text is clicked.
            for (int id : new int[]{R.id.yesB, R.id.noB}) {
                TextView b = ((DialogFragment) f).getDialog().findViewById(id);
                // contentEquals compares the given string with the button's CharSequence character
                // by character, so styled text still matches.
                if (b != null && b.isShown() && text.contentEquals(b.getText())) {
                    b.performClick();
                    settle(3000);
                    return;
                }
            }
        }
        throw new AssertionError("No dialog button \"" + text + "\"");
    }

    @Test
    public void browseTheCatalogueByGroup() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a null tab text into the string "null" instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(3, titles.size());
        assertEquals(Arrays.asList("Internet", "Talk"), titles.subList(1, 3));    // after the favourites tab
        // a group's page lists its bundles' title rows and price buttons; the favourites page maria's favourite
        assertEquals(Arrays.asList("Internet 1GB", StartJobsTest.euros(5), "Internet 5GB", StartJobsTest.euros(10)), rows(page(activity, "Internet")));
        // The favourites tab's title is read from the tab itself; this user's only favourite is
        // the 1GB bundle, so its page shows just that title and price.
        assertEquals(Arrays.asList("Internet 1GB", StartJobsTest.euros(5)), rows(page(activity, titles.get(0))));
        login("nikos", "pass2");    // no favourites: no-data type 1
        activity = open("myf2g://deeplink/screen/bundles");
        // textsOf collects every text of the favourites page; the empty-favourites subtitle must
        // be among them.
        List<String> none = StartJobsTest.textsOf(page(activity, titles.get(0)), new ArrayList<>());
        assertTrue(none.toString(), none.contains(text(R.string.empty_favourite_bundles_subtitle)));
    }

    @Test
    public void activateABundleByDeepLink() throws Exception {
        login("maria", "secret1");
        Activity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-TALK&activate=true");
        // The activation question is the bundle name followed by the question-mark string.
        assertTrue(dialogTexts(activity, text(R.string.bundle_activate_title)).contains("Talk 300" + text(R.string.questionmark)));
        dialogClick(activity, text(R.string.yes));
        // After Yes, the result dialog is found by its view-balance text and must also offer
        // browsing bundles.
        List<String> done = dialogTexts(activity, text(R.string.view_balance));
        assertTrue(done.toString(), done.contains(text(R.string.browse_bundles)));
    }

    @Test
    public void topUpWithAScratchCardCode() throws Exception {
        login("maria", "secret1");
        Activity activity = launch(deepLink("myf2g://deeplink/screen/topup?extra=digit")).get();
        settle();
        EditText code = activity.findViewById(R.id.codeET);
        View action = activity.findViewById(R.id.actionB);
        // Characters are appended one at a time so the field's formatting runs after each one; the
        // 16 digits are grouped into four blocks of four, as the next line expects.
        for (char c : "1111222233339999".toCharArray()) code.append(String.valueOf(c));
        assertEquals("1111 2222 3333 9999", code.getText().toString());
        // With all 16 digits present, the action button is enabled.
        assertTrue(action.isEnabled());
        // The field is cleared and a second code typed, and only that code is submitted.
        code.setText("");
        for (char c : "1111222233334444".toCharArray()) code.append(String.valueOf(c));
        activity.findViewById(R.id.actionB).performClick();
        settle(3000);
        // The success dialog is found by its title text and must offer browsing bundles.
        assertTrue(dialogTexts(activity, "Η ανανέωση ολοκληρώθηκε").contains(text(R.string.browse_bundles)));
    }

    @Test
    public void aDataJumpBundleOffersToBuyTheJumpByTopUp() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-1GB&activate=true");
        dialogClick(activity, text(R.string.yes));
        assertTrue(dialogTexts(activity, text(R.string.buy)).contains(text(R.string.view_balance)));
        dialogClick(activity, text(R.string.buy));
        Fragment top = StartJobsTest.top(activity);
        assertTrue(String.valueOf(top), top instanceof TopUpFragment);
        // Activating the 1GB bundle ends on a dialog offering the data jump; its Buy opens
        // TopUpFragment with 5 as the amount.
        assertEquals(Long.valueOf(5), ((TopUpFragment) top).topupAmount);
    }

    @Test
    public void tooLittleBalanceOffersATopUp() throws Exception {
        login("nikos", "pass2");    // 1.20 left, the bundle costs 4: PrepaidError_1003 turns Yes into Top up
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-TALK&activate=true");
        dialogClick(activity, text(R.string.yes));
        dialogClick(activity, text(R.string.top_up));
        assertTrue(StartJobsTest.top(activity) instanceof TopUpFragment);
    }

    /**
     * Unlike shown(View, int), this walks into hidden parents and checks isShown only on each
     * match. It adds every shown view with the id to found in tree order and returns that list.
     */
    static List<View> all(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /** The active user's favourites as the server keeps them. */
    static List<String> favourites() throws Exception {
        // The array slot carries the listener's result out of the anonymous class.
        Object[] result = new Object[1];
        RequestManager.getInstance().getBundles(context(), WApplication.activeUser, new ResponseListener() {
            @Override public void onSuccess(WModel model) { result[0] = model; }
            @Override public void onError(WError error) { result[0] = error; }
        });
        // At most 300 settles of 10; the next line fails if the result is a WError or is still
        // null.
        for (int i = 0; i < 300 && result[0] == null; i++) settle(10);
        // Copied into a new list so the caller gets a list of its own.
        return new ArrayList<>(((BundlesZip) result[0]).getFavouriteBundles().getFavoriteBundles());
    }

    @Test
    public void optIntoAndOutOfTheNewTopUpTariff() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/tariff");
        tap(activity, R.id.activateB);
        dialogTexts(activity, text(R.string.new_tariff_activate_old_title));
        dialogClick(activity, text(R.string.yes));
        dialogTexts(activity, text(R.string.new_tariff_success));
        // The tariff screen is opened afresh before deactivating, so the second half starts from
        // the state the opt-in saved.
        activity = open("myf2g://deeplink/screen/tariff");
        tap(activity, R.id.deactivateB);
        dialogTexts(activity, text(R.string.new_tariff_deactivate_title));
        dialogClick(activity, text(R.string.yes));
        dialogTexts(activity, text(R.string.new_tariff_success));
    }

    @Test
    public void topUpOnline() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/topup?extra=online");
        // The balance is read from the server state before paying, so the final check can compare
        // against it.
        double balance = server.state("6912345678").get("balance").getAsDouble();
        // a payment page's return link reporting a declined card: the error, and Try again opens the page anew
        EventBus.getDefault().post(new PaymentEvent("failure", "Bank", "Declined", "Bank"));
        settle(1000);
        dialogTexts(activity, "Declined");
        dialogClick(activity, text(R.string.try_again));
        // the page credits the account and sends the app back by its return link
        assertTrue(dialogTexts(activity, "Η ανανέωση ολοκληρώθηκε").contains(text(R.string.view_balance)));
        // The top-up adds exactly 10 to the server balance; 1e-9 absorbs floating-point error.
        assertEquals(balance + 10, server.state("6912345678").get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void anErasedCustomAmountIsNotCharged() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/topup?extra=online");
        double balance = server.state("6912345678").get("balance").getAsDouble();
        // The amount field is the shown titleTV inside the amount layout.
        TextView amount = (TextView) shown(activity.findViewById(R.id.amountL), R.id.titleTV);
        // page climbs from the amount field until an ancestor holds a shown actionB, so the click
        // below hits the online page's own button.
        View page = amount;
        while (shown(page, R.id.actionB) == null) page = (View) page.getParent();    // the online page
        amount.setText("15");
        // Typing 15 and then clearing it leaves the amount empty, and the balance must stay as it
        // was after the action is pressed.
        amount.setText("");
        shown(page, R.id.actionB).performClick();
        settle(3000);
        assertEquals(balance, server.state("6912345678").get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void bonus2AllFree2Talk() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/services/bonus_f2g");
        tap(activity, R.id.talkB);
        assertTrue(texts(activity).toString(), texts(activity).contains("Δωρεάν ομιλία με κάθε ανανέωση"));
        // buttonL is the bonus's activation button here, and OK closes the success dialog.
        tap(activity, R.id.buttonL);
        dialogClick(activity, text(R.string.ok));
        // asked again, the server says it is already active: the bonus error dialog
        activity = open("myf2g://deeplink/screen/services/bonus_f2g");
        tap(activity, R.id.talkB);
        tap(activity, R.id.buttonL);
        dialogTexts(activity, text(R.string.close));
    }

    @Test
    public void activationWhileLoggedOutLogsInThenActivates() throws Exception {
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-TALK");    // no one logged in
        // The first shown bundles list is scrolled to its last position, so the rows at its end
        // are bound and buy can find the button among shown views.
        RecyclerView list = (RecyclerView) all(activity.getWindow().getDecorView(), R.id.bundlesRV, new ArrayList<>()).get(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
        buy(activity, "B-TALK");
        // With nobody logged in, buying shows a login-required dialog; after logging in through
        // it, the activation question appears for the same bundle.
        dialogTexts(activity, text(R.string.error_login_required));
        dialogClick(activity, text(R.string.login));
        StartJobsTest.logIn(activity, "maria", "secret1");
        settle(3000);
        assertTrue(dialogTexts(activity, text(R.string.bundle_activate_title)).contains("Talk 300" + text(R.string.questionmark)));
    }

    @Test
    public void addAndRemoveAFavourite() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-TALK");
        tap(activity, R.id.favIV);
        // Checked on the server through favourites(), not on screen, so the tap must have reached
        // the server.
        assertTrue(favourites().contains("B-TALK"));
        tap(activity, R.id.favIV);
        assertTrue(!favourites().contains("B-TALK"));
    }

    @Test
    public void aTopUpBundleLeadsToTheOnlineTopUpWithItsAmount() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-TOPUP");
        buy(activity, "B-TOPUP");
        Fragment top = StartJobsTest.top(activity);
        assertTrue(String.valueOf(top), top instanceof TopUpFragment);
        // Buying a top-up bundle opens TopUpFragment with 15 preset instead of activating
        // anything.
        assertEquals(Long.valueOf(15), ((TopUpFragment) top).topupAmount);
    }

    // limited edition (unfreeze) bundle
    @Test
    public void grabTheLimitedEditionBundle() throws Exception {
        login("maria", "secret1");    // her limited edition ends 47 hours after the server's start
        FragmentActivity activity = open("myf2g://deeplink/screen/limited_edition");
        List<String> seen = texts(activity);
        // With 47 hours left, the countdown shows one whole day, hence "01" next to the days
        // label.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Limited edition 10GB", "01", text(R.string.countdown_days))));
        // shown returns the unlimited icon only if it is on screen, and it must be enabled before
        // the grab.
        assertTrue(shown(activity.getWindow().getDecorView(), R.id.unlimitedIV).isEnabled());
        buy(activity, "B-FREEZE");
        assertTrue(dialogTexts(activity, text(R.string.bundle_activate_title)).contains("Limited edition 10GB" + text(R.string.questionmark)));
        dialogClick(activity, text(R.string.yes));
        dialogTexts(activity, text(R.string.view_balance));
        // grabbed once: opened again, the server calls it expired and its button is disabled
        activity = open("myf2g://deeplink/screen/limited_edition");
        assertTrue(!shown(activity.getWindow().getDecorView(), R.id.unlimitedIV).isEnabled());
    }

    // Data Jump (screen/data_jump)

    /** Gives the subscriber what the server's dataJumpAvailability counts: an active, unused data-jump bundle. */
    private static JsonObject seedDataJumpBundle(String msisdn) {
        // Builds an entry shaped like those in the server's activeBundles list, expiring one day,
        // 86,400,000 ms, from now, and appends it to the subscriber's state.
        JsonObject active = new JsonObject();
        active.addProperty("id", "9901");
        active.addProperty("bundleId", "B-1GB");
        active.addProperty("name", "Internet 1GB");
        active.addProperty("expires", System.currentTimeMillis() + 86_400_000L);
        server.state(msisdn).getAsJsonArray("activeBundles").add(active);
        // Returned so that the caller can remove this same object in its finally block.
        return active;
    }

    @Test
    public void dataJumpByTopUp() throws Exception {
        JsonObject seeded = seedDataJumpBundle("6912345678");
        // The finally block removes the seeded entry even when an assertion fails, so later tests
        // see the state without it.
        try {
            login("maria", "secret1");
            FragmentActivity activity = open("myf2g://deeplink/screen/data_jump");
            // The data-jump dialog is found by its offer text and must have a Close button; its
            // Activate leads to top-up with 5.
            assertTrue(dialogTexts(activity, "Top up 5 euro and get +2GB").contains(text(R.string.close)));
            dialogClick(activity, text(R.string.activate));
            Fragment top = StartJobsTest.top(activity);
            assertTrue(String.valueOf(top), top instanceof TopUpFragment);
            assertEquals(Long.valueOf(5), ((TopUpFragment) top).topupAmount);
        } finally {
            server.state("6912345678").getAsJsonArray("activeBundles").remove(seeded);
        }
    }

    @Test
    public void dataJumpClosesToTheDashboardOrListsTheJumpBundlesWhenIneligible() throws Exception {
        JsonObject seeded = seedDataJumpBundle("6912345678");
        try {
            login("maria", "secret1");
            FragmentActivity activity = open("myf2g://deeplink/screen/data_jump");
            // Closing the data-jump dialog leaves the dashboard on top.
            dialogClick(activity, text(R.string.close));
            Fragment top = StartJobsTest.top(activity);
            assertTrue(String.valueOf(top), top instanceof DashboardFragment);
        } finally {
            server.state("6912345678").getAsJsonArray("activeBundles").remove(seeded);
        }
        // nikos has no data-jump bundle: the bundles that carry one, with the amount to top up
        login("nikos", "pass2");
        FragmentActivity activity = open("myf2g://deeplink/screen/data_jump");
        assertTrue(StartJobsTest.top(activity) instanceof DataJumpFragment);
        List<String> shown = texts(activity);
        // The ineligible info string is formatted with "5", the amount to top up.
        assertTrue(shown.toString(), shown.contains(String.format(text(R.string.data_jump_ineligible_info), "5")));
        // Only bundles that carry a data jump are listed: the 1GB one, not the 5GB one.
        assertTrue(shown.toString(), shown.contains("Internet 1GB") && !shown.contains("Internet 5GB"));
    }

    // Deep links to a group or a list of bundles; a bundle's notes, 5G and data-jump info; the catalogue's rows

    /** The title rows (their titles) and price buttons (their prices) of the bundle list in this view, in order. */
    private static List<String> rows(View view) {
        List<String> rows = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows not yet bound are included; only
        // title and button rows are kept.
        RecyclerView list = (RecyclerView) all(view, R.id.bundlesRV, new ArrayList<>()).get(0);
        for (BundleView row : ((BundlesAdapter) list.getAdapter()).getData()) {
            if (row.getType() == BundleView.TYPE_TITLE) rows.add(row.getTitle());
            if (row.getType() == BundleView.TYPE_BUTTON) rows.add(row.getCost());
        }
        return rows;
    }

    /** The view of the catalogue's page for the group with this title. */
    private static View page(FragmentActivity activity, String group) {
        // Searches the child fragments of the top fragment for the page whose group title matches.
        for (Fragment f : StartJobsTest.top(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof BundlesPageFragment && group.equals(((BundlesPageFragment) f).getBundleGroup().getTitle())) return f.getView();
        }
        throw new AssertionError("No page " + group);
    }

    @Test
    public void openAGroupOrAListOfBundlesByDeepLink() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle_group&id=12");
        // The group opened by id 12 lists the same rows as the Internet page of the catalogue.
        assertEquals(Arrays.asList("Internet 1GB", StartJobsTest.euros(5), "Internet 5GB", StartJobsTest.euros(10)), rows(activity.getWindow().getDecorView()));
        // a list of ids, in the link's order (activate is read only with a single id)
        activity = open("myf2g://deeplink/screen/bundles/details?extra=dynamic_bundle_group&ids=B-TALK,B-5GB&title=Picks&activate=true");
        // Rows follow the order of the ids in the link: the talk bundle first, then the 5GB one.
        assertEquals(Arrays.asList("Talk 300", StartJobsTest.euros(4), "Internet 5GB", StartJobsTest.euros(10)), rows(activity.getWindow().getDecorView()));
        // dialogTexts throws AssertionError when no dialog shows the title; catching it turns that
        // absence into asked being false.
        boolean asked = true;
        try {
            dialogTexts(activity, text(R.string.bundle_activate_title));
        } catch (AssertionError none) {
            asked = false;
        }
        assertTrue(!asked);
        activity = open("myf2g://deeplink/screen/bundles/details?extra=dynamic_bundle_group&ids=B-NONE");    // none found (no title): no-data type 0
        assertTrue(texts(activity).contains(text(R.string.error_generic_message)));
    }

    /** The WebView screen on top shows the notes title: the HTML it was given. */
    private static String shownHtml(FragmentActivity activity) throws InterruptedException {
        Fragment top = StartJobsTest.top(activity);
        assertTrue(String.valueOf(top), top instanceof WebViewFragment);
        assertEquals(text(R.string.notes), ((WebViewFragment) top).title);
        // getLastLoadData holds the HTML passed to loadData, which getLastLoadedUrl would not
        // show.
        String html = shadowOf(((WebViewFragment) top).binding.webview).getLastLoadData().data;
        // The web view is popped at once and the app settled, so the next tap finds the bundle
        // screen again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle(500);
        return html;
    }

    @Test
    public void readABundlesNotes5GAndDataJumpInfo() throws Exception {
        login("maria", "secret1");
        FragmentActivity activity = open("myf2g://deeplink/screen/bundles/details?extra=bundle&id=B-1GB");
        tap(activity, R.id.infoIV);
        assertEquals("<p>Valid for 30 days.</p>", shownHtml(activity));
        tap(activity, R.id.dynamicTitleTV);
        assertEquals("<p>Top up 5 euro for +2GB.</p>", shownHtml(activity));
        RecyclerView list = (RecyclerView) all(activity.getWindow().getDecorView(), R.id.bundlesRV, new ArrayList<>()).get(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
        for (View v : all(list, R.id.titleTV, new ArrayList<>())) {
            if (v.getTag() instanceof BundleView) v.performClick();    // the 5G row's title
        }
        settle();
        Fragment top = StartJobsTest.top(activity);    // the Device's browser has no Custom Tabs: the app's web view
        assertTrue(String.valueOf(top), top instanceof WebViewFragment);
        assertEquals("https://example.org/5g", shadowOf(((WebViewFragment) top).binding.webview).getLastLoadedUrl());
    }

    // activation follow-ups: promo offer, promo group, More and Giga offers, try again
    @Test
    public void activationFollowUps() throws Exception {
        login("maria", "secret1");
        String link = "myf2g://deeplink/screen/bundles/details?extra=bundle&activate=true&id=";
        FragmentActivity activity = open(link + "B-TALK30");    // its promoOffer is B-TALK
        dialogClick(activity, text(R.string.yes));
        dialogClick(activity, text(R.string.browse_bundle));
        // After the promo offer's browse button, the bundles screen on top must have been opened
        // for that single bundle.
        assertOpened(activity, "bundle", "B-TALK");
        activity = open(link + "B-SMS50");    // its promoGroupOffer is group 13, Talk
        dialogClick(activity, text(R.string.yes));
        // The promo-group result offers browsing bundles but has no view-balance button.
        assertTrue(!dialogTexts(activity, text(R.string.browse_bundles)).contains(text(R.string.view_balance)));
        dialogClick(activity, text(R.string.browse_bundles));
        assertOpened(activity, "bundle_group", "13");
        // Credits 10, the 5GB bundle's price, because the activations before it have spent the
        // balance.
        credit(10.0);
        activity = open(link + "B-5GB");    // it opens the More offer
        dialogClick(activity, text(R.string.yes));
        dialogClick(activity, text(R.string.browse_more_bundle));
        assertTrue(String.valueOf(StartJobsTest.top(activity)), StartJobsTest.top(activity) instanceof MoreBundlesFragment);
        activity = open(link + "B-SMS10");    // it opens the Giga offer
        dialogClick(activity, text(R.string.yes));
        dialogClick(activity, text(R.string.browse_giga_button));
        assertTrue(String.valueOf(StartJobsTest.top(activity)), StartJobsTest.top(activity) instanceof GigaButtonFragment);
        // already active and not recurring: PrepaidError_1007, Yes is Try again; once the bundle has run out, it repeats
        activity = open(link + "B-TALK30");
        dialogClick(activity, text(R.string.yes));
        dialogTexts(activity, text(R.string.try_again));
        // Setting the talk entry's expiry to 0 makes it count as run out, so the repeated Try
        // again succeeds and ends on the promo follow-up dialog.
        for (JsonElement e : server.state("6912345678").getAsJsonArray("activeBundles")) {
            if ("B-TALK30".equals(e.getAsJsonObject().get("bundleId").getAsString())) e.getAsJsonObject().addProperty("expires", 0);
        }
        dialogClick(activity, text(R.string.try_again));
        dialogTexts(activity, text(R.string.browse_bundle));
    }

    /** The top screen is the bundles screen opened with this extra and id. */
    private static void assertOpened(FragmentActivity activity, String extra, String id) {
        Fragment top = StartJobsTest.top(activity);
        assertTrue(String.valueOf(top), top instanceof BundlesFragment);
        // Extra and id are joined into one string, so a single assertion shows both on failure.
        assertEquals(extra + " " + id, top.getArguments().getString("extra") + " " + top.getArguments().getString("id"));
    }

    // Giga-button and More bundles (time-boxed offers; the seed opens maria's for a day, nikos has none)

    /** Credits maria's balance on the server with a bundle's price, as the tests before may have spent it. */
    private static void credit(double euros) {
        JsonObject maria = server.state("6912345678");
        // Adds to the current balance rather than setting it, so changes made earlier are kept.
        maria.addProperty("balance", maria.get("balance").getAsDouble() + euros);
    }

    @Test
    public void activateAGigaButtonBundle() throws Exception {
        login("maria", "secret1");
        credit(1.0);
        FragmentActivity activity = open("myf2g://deeplink/screen/button_bundles");
        // The countdown info string is formatted with the name of the bundle the offer is about.
        assertTrue(texts(activity).toString(), texts(activity).contains(String.format(text(R.string.countdown_info), "Internet 1GB")));
        tap(activity, R.id.buttonIV);
        assertTrue(dialogTexts(activity, text(R.string.bundle_activate_title)).contains("Giga 3GB" + text(R.string.questionmark)));
        dialogClick(activity, text(R.string.yes));
        dialogTexts(activity, text(R.string.view_dashboard));
    }

    @Test
    public void activateAMoreBundle() throws Exception {
        login("maria", "secret1");
        credit(2.0);
        FragmentActivity activity = open("myf2g://deeplink/screen/more_bundles");
        assertTrue(texts(activity).toString(), texts(activity).contains("7 days"));
        tap(activity, R.id.buttonIV);
        assertTrue(dialogTexts(activity, text(R.string.bundle_activate_title)).contains("More 2GB" + text(R.string.questionmark)));
        dialogClick(activity, text(R.string.yes));
        assertTrue(dialogTexts(activity, text(R.string.view_balance)).contains(text(R.string.browse_bundles)));
    }

    @Test
    public void noGigaOrMoreBundlesLeadToTheirGroups() throws Exception {
        login("nikos", "pass2");    // no offer open: the server's no-data text, then the group of such bundles
        // Each row holds a screen path, the no-data text the server sends, the group id the action
        // must open, and a bundle name that group's page must list.
        for (String[] screen : new String[][]{{"button_bundles", "Δεν υπάρχει διαθέσιμο Giga", "-379", "Giga 3GB"},
                {"more_bundles", "Δεν υπάρχουν διαθέσιμα πακέτα", "-380", "More 2GB"}}) {
            FragmentActivity activity = open("myf2g://deeplink/screen/" + screen[0]);
            assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList(screen[1], text(R.string.browse_bundles))));
            shown(activity.getWindow().getDecorView(), R.id.actionB).performClick();
            settle(1000);
            Fragment top = StartJobsTest.top(activity);
            assertTrue(String.valueOf(top), top instanceof BundlesFragment);
            assertEquals(screen[2], top.getArguments().getString("id"));
            // Waits at most 70 settles of 100 while the loading view is still up, so the group's
            // bundles have arrived before the text check.
            for (int i = 0; i < 70 && RewardsJobsTest.loading(activity.getWindow().getDecorView()); i++) settle(100);
            assertTrue(texts(activity).toString(), texts(activity).contains(screen[3]));
            // Closes the activity opened for this screen before the next one is opened, as the
            // @After hook would.
            closeOpened();
        }
    }
}
