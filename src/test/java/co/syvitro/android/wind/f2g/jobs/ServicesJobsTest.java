/*
 * Exercises the services, SIM order, referral, about, acknowledgements, info and webview screens,
 * each opened by a deep link after SettingsJobsTest.open logs in. Fields are filled with type and
 * buttons are clicked with press, which fails on a disabled button, so the enabled-state checks
 * must come before presses. Anything that leaves the app is read through started as the next
 * intent the activity launched, as recorded by Robolectric. Dialog outcomes are read through
 * SettingsJobsTest.dialogTexts and done.
 */
package co.syvitro.android.wind.f2g.jobs;

import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.dialogTexts;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.done;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.open;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.press;
import static co.syvitro.android.wind.f2g.jobs.SettingsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.fragment.SIMFragment;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;

import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;

/** Services, SIM, referral, about and info screens. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest extends AppTestSupport {

    static Intent started(Activity activity) {
        // Robolectric's shadow hands back the next started intent and drops it from its queue, so
        // each call moves past one intent and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void servicesListAndRingMeNowBuildsTheSms() throws Exception {
        Activity activity = open("services");
        // The services list is checked, then ringmenow is opened as a separate activity by its own
        // deep link, without logging in again.
        assertTrue(texts(activity).toString(), texts(activity).contains(activity.getString(R.string.service_ring_me_now_title)));
        activity = launch(deepLink("myf2g://deeplink/screen/services/ringmenow")).get();
        type(activity, R.id.msisdnET, "2101234567");
        // A number starting 21 leaves buttonL disabled. After a 69 number, the press sends
        // ACTION_SENDTO to "sms:" plus the service number, with the typed number as sms_body.
        assertFalse(activity.findViewById(R.id.buttonL).isEnabled());
        type(activity, R.id.msisdnET, "6987654321");
        press(activity, R.id.buttonL);
        Intent sms = started(activity);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:" + activity.getString(R.string.services_ring_me_now_action_number), sms.getDataString());
        assertEquals("6987654321", sms.getStringExtra("sms_body"));
    }

    @Test
    public void simOffersOrderASimWithErrorsAndACallBack() throws Exception {
        Activity activity = open("sim");
        RecyclerView offers = null;
        // The last SIMFragment among the activity's fragments supplies the list. If none is found,
        // offers stays null.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SIMFragment) offers = f.getView().findViewById(R.id.bundlesRV);
        }
        assertEquals(1, offers.getAdapter().getItemCount());
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows. Without a
        // layout pass, findViewHolderForAdapterPosition(0) returns null.
        offers.measure(0, 0);
        offers.layout(0, 0, 1080, 1920);
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(texts(activity).toString(), texts(activity).contains("Get a second SIM"));
        type(activity, R.id.nameET, "Maria");
        type(activity, R.id.surnameET, "Papadopoulou");
        type(activity, R.id.cityET, "Athens");
        type(activity, R.id.streetET, "Ermou");
        type(activity, R.id.streetNumberET, "25");
        // The three-digit postal code still lets the order be sent, but it is refused with a
        // close-button dialog. The five-digit 10563 then succeeds.
        type(activity, R.id.postalCodeET, "105");
        type(activity, R.id.telephoneET, "6912345678");
        // With terms and contact checked but directories unchecked, actionB stays disabled.
        // Checking directories as well enables it.
        for (int id : new int[]{R.id.termsSegmented, R.id.contactSegmented}) ((CompoundButton) activity.findViewById(id)).setChecked(true);
        assertFalse(activity.findViewById(R.id.actionB).isEnabled());
        ((CompoundButton) activity.findViewById(R.id.directoriesSegmented)).setChecked(true);
        press(activity, R.id.actionB);
        assertTrue(String.valueOf(dialogTexts(activity)), dialogTexts(activity).contains(activity.getString(R.string.close)));
        type(activity, R.id.postalCodeET, "10563");
        press(activity, R.id.actionB);
        assertTrue(String.valueOf(dialogTexts(activity)), done(activity));
        // The secondary action, the call-back request, must also end with the OK dialog.
        press(activity, R.id.secondaryActionB);
        assertTrue(String.valueOf(dialogTexts(activity)), done(activity));
    }

    @Test
    public void referAFriendSharesTheInvitationLink() throws Exception {
        Activity activity = open("refer_a_friend");
        assertTrue(texts(activity).toString(), texts(activity).contains("Welcome!"));
        press(activity, R.id.actionB);
        // The started intent wraps the real ACTION_SEND in EXTRA_INTENT. Its text must begin with
        // "Join me", a newline and the test server's /raf/ path.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Join me\n" + server.url() + "/raf/"));
    }

    @Test
    public void aboutCallsSupportAfterTheCostWarning() throws Exception {
        Activity activity = open("about");
        press(activity, R.id.customerSupport);
        List<String> dialog = dialogTexts(activity);
        assertTrue(String.valueOf(dialog), dialog.contains(activity.getString(R.string.contact_customer_support_cost)));
        DialogFragment f2g = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof F2GDialog) f2g = (DialogFragment) f;
        }
        (f2g.getDialog() != null ? f2g.getDialog().getWindow().getDecorView() : f2g.getView()).findViewById(R.id.yesB).performClick();
        settle();
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void acknowledgementsComeFromLicensesYml() throws Exception {
        Activity activity = open("about/libraries");
        assertTrue(texts(activity).toString(), texts(activity).contains("AndroidX AppCompat"));
    }

    @Test
    public void genericInfoPageWithAnAction() throws Exception {
        // The query gives the title, text, action title and a URL-encoded action deep link.
        // Clicking "Go" follows that link to the libraries screen.
        Activity activity = open("info?title=Hello&text=World&actiontitle=Go&action=myf2g%3A%2F%2Fdeeplink%2Fscreen%2Fabout%2Flibraries");
        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.Arrays.asList("Hello", "World")));
        click(activity, "Go");
        assertTrue(texts(activity).toString(), texts(activity).contains("AndroidX AppCompat"));
    }

    @Test
    public void htmlNotesInTheWebView() throws Exception {
        // The html parameter is URL-encoded, and only the Notes title is asserted.
        Activity activity = open("webview?title=Notes&html=%3Cp%3EHi%3C%2Fp%3E");
        assertTrue(texts(activity).toString(), texts(activity).contains("Notes"));
    }
}
