/*
 * Drives the rewards screens under Robolectric against a test server whose per-subscriber JSON
 * state the tests read and edit directly. Each test logs the maria account in, reaches a screen
 * from the dashboard or by a deep link through open, and waits in shown until no loading view is
 * left. It then steps through F2GDialog prompts with press and yes. Results are checked on screen
 * through fragment types and collected texts, and on the server through granted, which scans the
 * subscriber's allowances for a reference. Tests that claim a treat call newDay first so that the
 * treat is unclaimed.
 */
package co.syvitro.android.wind.f2g.jobs;

import static co.syvitro.android.wind.f2g.jobs.StartJobsTest.dialog;
import static co.syvitro.android.wind.f2g.jobs.StartJobsTest.textsOf;
import static co.syvitro.android.wind.f2g.jobs.StartJobsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.fragment.BonusInfoFragment;
import co.syvitro.android.wind.f2g.fragment.DashboardFragment;
import co.syvitro.android.wind.f2g.fragment.SWDetailsFragment;
import co.syvitro.android.wind.f2g.fragment.SiebelCampaignsFragment;
import co.syvitro.android.wind.f2g.fragment.TreatSendFragment;
import co.syvitro.android.wind.f2g.fragment.TreatsFragment;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;

/** Personal offers, Log'n'Win treats, Tap'n'Win and the Bonus2All bonus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RewardsJobsTest extends AppTestSupport {

    /**
     * The number whose server state the assertions read and newDay edits.
     */
    static final String MARIA = "6912345678";

    /** Maria logged in, then the route opened by deep link and its requests come back. */
    static FragmentActivity open(String route) throws InterruptedException {
        // Logging in first gives the deep-linked MainActivity a session. A non-null WError fails
        // the test here rather than later on a missing screen.
        assertNull(SettingsJobsTest.login("maria", "secret1"));
        Intent intent = deepLink("myf2g://deeplink/screen/" + route).setClass(context(), MainActivity.class);
        return shown(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }

    /** Lets the activity's requests come back, also on a slower machine. */
    static FragmentActivity shown(FragmentActivity activity) throws InterruptedException {
        settle(3000);
        // After the first settle(3000), this keeps settling in steps of 100 while any loading view
        // is shown, for at most 70 steps. It then returns even if one still shows, and the
        // caller's assertions report the failure.
        for (int i = 0; i < 70 && loading(activity.getWindow().getDecorView()); i++) settle(100); // a slower machine
        return activity;
    }

    /** Whether a loading view is still shown under this view. */
    static boolean loading(View view) {
        // isShown is false when the view or any ancestor is not visible, so a LoadingView inside a
        // hidden container does not prolong the wait.
        if (!view.isShown()) return false;
        if (view instanceof co.syvitro.android.wind.f2g.view.LoadingView) return true;
        if (view instanceof ViewGroup) {
            // Depth-first search that stops at the first shown LoadingView.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (loading(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    static List<String> dialogTexts(FragmentActivity activity) {
        // Reads only the dialog fragment's own view tree, so texts of the screen behind it are not
        // included.
        return textsOf(dialog(activity).getView(), new ArrayList<>());
    }

    static void press(FragmentActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Settling after the click lets the request or navigation it starts finish before the
        // caller asserts.
        settle();
    }

    static void yes(FragmentActivity activity) throws InterruptedException {
        // Used both to confirm a prompt and then to close the result dialog that follows, as in
        // the offer test, where the second yes returns to the dashboard.
        dialog(activity).binding.yesB.performClick();
        settle();
    }

    /** Whether the subscriber holds an allowance granted under this reference. */
    static boolean granted(String msisdn, String ref) {
        // Allowance entries without a "ref" field are skipped, so getAsString is never called on a
        // missing value.
        for (JsonElement e : server.state(msisdn).getAsJsonArray("allowances")) {
            if (e.getAsJsonObject().has("ref") && ref.equals(e.getAsJsonObject().get("ref").getAsString())) return true;
        }
        return false;
    }

    /** A new day: today's treat is not yet claimed. */
    static void newDay() {
        // treatIsSentOnlyToA69Number relies on this key staying absent after a refused send, so it
        // must be removed before the screen opens.
        server.state(MARIA).getAsJsonObject("treats").remove("claimed");
    }

    @Test
    public void personalOfferFromTheDashboardIsActivated() throws Exception {
        FragmentActivity activity = shown(StartJobsTest.loggedIn("maria", "secret1"));
        // The dashboard's campaign badge must read 1 before the offer list is opened from
        // campaignsIV.
        assertEquals("1", ((TextView) activity.findViewById(R.id.campaignsTV)).getText().toString());
        activity.findViewById(R.id.campaignsIV).performClick();
        settle(3000);
        assertTrue(top(activity) instanceof SiebelCampaignsFragment);
        assertTrue(texts(activity).toString(), texts(activity).contains("2 GB for 7 days"));
        // The balance is captured before activation so that the charge can be checked as a
        // difference: activating must take off 2.0, within 0.001.
        double balance = server.state(MARIA).get("balance").getAsDouble();
        click(activity, activity.getString(R.string.activate));
        assertEquals(F2GDialog.TYPE_CAMPAIGN_ACTIVATE, dialog(activity).type);
        yes(activity);
        // After the first yes, the result dialog shows the cont string and the server already
        // holds allowance C-55. After the second yes, the dashboard's campaignsIV must be GONE.
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.cont)));
        assertEquals(balance - 2.0, server.state(MARIA).get("balance").getAsDouble(), 0.001);
        assertTrue(granted(MARIA, "C-55"));
        yes(activity);
        assertTrue(top(activity) instanceof DashboardFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.campaignsIV).getVisibility());
    }

    @Test
    public void treatsListAndGetOne() throws Exception {
        newDay();
        FragmentActivity activity = open("treats");
        assertTrue(top(activity) instanceof TreatsFragment);
        List<String> texts = texts(activity);
        // The treats heading and both treat names must be on screen before the left get button is
        // pressed.
        assertTrue(texts.toString(), texts.contains("One free treat a day!") && texts.contains("100 SMS") && texts.contains("300 MB"));
        press(activity, R.id.buttonGetL);
        assertEquals(F2GDialog.TYPE_TREAT_GET, dialog(activity).type);
        // The confirmation text is the treat name followed directly by the questionmark string.
        assertTrue(dialogTexts(activity).contains("100 SMS" + activity.getString(R.string.questionmark)));
        yes(activity);
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.view_balance)));
        assertTrue(granted(MARIA, "T-SMS"));
    }

    @Test
    public void treatIsSentOnlyToA69Number() throws Exception {
        newDay();
        FragmentActivity activity = open("treats");
        press(activity, R.id.buttonSendL);
        assertTrue(top(activity) instanceof TreatSendFragment);
        TextView number = activity.findViewById(R.id.msisdnET);
        // A number starting 21 still leaves the send button enabled. Pressing it must neither open
        // the share dialog nor mark the treat claimed.
        number.setText("2101234567");
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        press(activity, R.id.button);
        // Written as a negation so that both no dialog at all and a dialog of another type pass.
        assertFalse(dialog(activity) != null && dialog(activity).type == F2GDialog.TYPE_TREAT_SHARE);
        assertFalse(server.state(MARIA).getAsJsonObject("treats").has("claimed"));
        number.setText("6987654321");
        press(activity, R.id.button);
        assertEquals(F2GDialog.TYPE_TREAT_SHARE, dialog(activity).type);
        // With the 69 number, the share dialog opens and the T-SMS allowance is granted under the
        // recipient's number, not the sender's.
        assertTrue(granted("6987654321", "T-SMS"));
        yes(activity);
        assertTrue(top(activity) instanceof TreatsFragment);
    }

    @Test
    public void tapNWinGameIsPickedAndItsPrizeClaimed() throws Exception {
        FragmentActivity activity = open("scratch_n_win");
        RecyclerView games = activity.findViewById(R.id.bundlesRV);
        // The scratch_n_win route lists exactly one game, and clicking its first row opens
        // SWDetailsFragment.
        assertEquals(1, games.getAdapter().getItemCount());
        games.getChildAt(0).performClick();
        settle();
        assertTrue(top(activity) instanceof SWDetailsFragment);
        // prizeTwo is pressed twice before the activate dialog is expected. After yes, the server
        // must store P-2 as the game's selectedPrizeId and grant G-101.
        press(activity, R.id.prizeTwo);
        press(activity, R.id.prizeTwo);
        assertEquals(F2GDialog.TYPE_SCRATCH_N_WIN_ACTIVATE, dialog(activity).type);
        yes(activity);
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.view_balance)));
        JsonObject game = server.state(MARIA).getAsJsonArray("games").get(0).getAsJsonObject();
        assertEquals("P-2", game.get("selectedPrizeId").getAsString());
        assertTrue(granted(MARIA, "G-101"));
    }

    @Test
    public void bonus2AllTalkIsProfiledThenRefusedTwice() throws Exception {
        FragmentActivity activity = open("services/bonus_f2g");
        press(activity, R.id.talkB);
        assertTrue(top(activity) instanceof BonusInfoFragment);
        // The bonus text is accepted in either of two languages, so the check holds whichever set
        // of strings the app loads.
        assertTrue(texts(activity).toString(), texts(activity).contains("Free talk with every top-up")
                || texts(activity).contains("\u0394\u03c9\u03c1\u03b5\u03ac\u03bd \u03bf\u03bc\u03b9\u03bb\u03af\u03b1 \u03bc\u03b5 \u03ba\u03ac\u03b8\u03b5 \u03b1\u03bd\u03b1\u03bd\u03ad\u03c9\u03c3\u03b7"));
        press(activity, R.id.buttonL);
        assertEquals(F2GDialog.TYPE_BONUS, dialog(activity).type);
        // The first request sets freeToTalk in the server profile. Pressing again after
        // dismissing, with the flag already set, must give TYPE_BONUS_ERROR with a close button.
        assertTrue(server.state(MARIA).getAsJsonObject("profile").get("freeToTalk").getAsBoolean());
        dialog(activity).dismiss();
        settle();
        press(activity, R.id.buttonL);
        assertEquals(F2GDialog.TYPE_BONUS_ERROR, dialog(activity).type);
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.close)));
    }
}
