/*
 * Tests the profile settings screens and supplies static helpers (login, open, dialogTexts, done,
 * type, press) that the other job tests import. login calls RequestManager's loginWithStatus
 * directly and pumps the main looper until a callback answers, so screens opened afterwards by
 * deep link start with a session. Each test edits fields and presses the action button. A shown
 * F2GDialog whose texts include the OK string counts as a saved change. Several tests then reopen
 * a screen or log in again to confirm the server kept the new value.
 */
package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.WError;

/** Profile settings: email, password, consents, newsletter. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestSupport {

    /** Logs in through the app's own request; returns the error, or null on success. */
    static WError login(String username, String password) throws InterruptedException {
        // A one-element array lets the anonymous listener store its answer: the WModel on success
        // or the WError on failure.
        Object[] result = new Object[1];
        RequestManager.getInstance().loginWithStatus(context(), username, password, new ResponseListener() {
            @Override public void onSuccess(WModel model) { result[0] = model; }
            @Override public void onError(WError error) { result[0] = error; }
        });
        // Each round idles the main looper and sleeps 10 ms, for up to 500 rounds, stopping as
        // soon as a callback has filled the slot.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A listener that never answers fails with "no answer" instead of being read as a
        // successful login.
        assertTrue("no answer", result[0] != null);
        // Success maps to null, so callers write assertNull(login(...)) to require a working login
        // and assert non-null to require a refusal.
        return result[0] instanceof WError ? (WError) result[0] : null;
    }

    static Activity open(String route) throws InterruptedException {
        // Every call logs in afresh before launching the route.
        assertNull(login("maria", "secret1"));
        return launch(deepLink("myf2g://deeplink/screen/" + route)).get();
    }

    /** The texts of the F2GDialog on show, or null when none is. */
    static List<String> dialogTexts(Activity activity) {
        DialogFragment dialog = null;
        // Only top-level fragments are searched, and if several F2GDialogs are present, the last
        // one listed wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof F2GDialog) dialog = (DialogFragment) f;
        }
        if (dialog == null) return null;
        List<String> texts = new ArrayList<>();
        // Texts are read from the dialog window's decor view when the fragment is shown as a
        // dialog, otherwise from the fragment's own view.
        collect(dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.getView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // Subtrees that are not VISIBLE are skipped entirely. Only TextViews with non-empty text
        // are added, and since Button extends TextView, button labels such as OK or close are
        // collected too.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Whether the settings-change dialog (type 4) with its OK button is on show. */
    static boolean done(Activity activity) {
        List<String> texts = dialogTexts(activity);
        // A dialog without the OK text, such as one offering only close, counts as not done. No
        // dialog at all gives null texts and also false.
        return texts != null && texts.contains(activity.getString(R.string.ok));
    }

    /**
     * setText fires the field's text watchers, so enabled states update in time for the next
     * check: for example, an empty newsletter email disables actionB.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void press(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        // performClick runs the listener even on a disabled view, so this check stops a test from
        // pressing a button that a user could not.
        assertTrue("disabled", view.isEnabled());
        view.performClick();
        settle();
    }

    @Test
    public void changeEmailRefusesAnInvalidAddressAndSavesAValidOne() throws Exception {
        Activity activity = open("settings/change_email");
        // An address without "@" sets error_invalid_email on the field and opens no OK dialog. The
        // valid address is later shown prefilled on the newsletter screen, which proves the server
        // stored it.
        type(activity, R.id.emailET, "maria-at-example");
        press(activity, R.id.actionB);
        assertEquals(activity.getString(R.string.error_invalid_email), String.valueOf(((EditText) activity.findViewById(R.id.emailET)).getError()));
        assertFalse(String.valueOf(dialogTexts(activity)), done(activity));
        type(activity, R.id.emailET, "maria@new.example.org");
        press(activity, R.id.actionB);
        assertTrue(String.valueOf(dialogTexts(activity)), done(activity));
        activity = open("settings/newsletter_registration");
        assertEquals("maria@new.example.org", ((EditText) activity.findViewById(R.id.emailET)).getText().toString());
    }

    @Test
    public void changePasswordIsCheckedByTheServerAndTheNextLoginNeedsTheNewOne() throws Exception {
        Activity activity = open("settings/change_password");
        // A wrong current password is rejected by the server: the try_again text appears and there
        // is no OK dialog.
        type(activity, R.id.passwordET, "wrong");
        type(activity, R.id.newPasswordET, "secret9");
        press(activity, R.id.actionB);
        assertFalse(done(activity));
        assertTrue(texts(activity).toString(), texts(activity).contains(activity.getString(R.string.try_again)));
        type(activity, R.id.passwordET, "secret1");
        press(activity, R.id.actionB);
        assertTrue(done(activity));
        // After the change, the old password must be refused and the new one accepted.
        assertTrue(login("maria", "secret1") != null);
        assertNull(login("maria", "secret9"));
    }

    @Test
    public void communicationConsentsAreReadAndSaved() throws Exception {
        Activity activity = open("settings/communication_settings");
        CompoundButton wind = activity.findViewById(R.id.windSW), other = activity.findViewById(R.id.otherSW);
        assertTrue(wind.isChecked() && other.isChecked());
        // Switching wind off, and other off then on again, leaves other where it started but wind
        // changed. Reopening the screen without a new login must show wind off and other on.
        wind.setChecked(false);
        other.setChecked(false);
        other.setChecked(true);
        press(activity, R.id.actionB);
        assertTrue(done(activity));
        activity = launch(deepLink("myf2g://deeplink/screen/settings/communication_settings")).get();
        wind = activity.findViewById(R.id.windSW);
        other = activity.findViewById(R.id.otherSW);
        assertFalse(wind.isChecked());
        assertTrue(other.isChecked());
    }

    @Test
    public void aConsentThatLoadsOffNeedsNoChangeToBeSaved() throws Exception {
        assertNull(login("nikos", "pass2"));    // his Wind consent is off, the other on
        Activity activity = launch(deepLink("myf2g://deeplink/screen/settings/communication_settings")).get();
        ((CompoundButton) activity.findViewById(R.id.otherSW)).setChecked(false);
        // press asserts that actionB is enabled, so this fails if a switch that loads off blocks
        // saving while it is left untouched.
        press(activity, R.id.actionB);
        assertTrue(done(activity));
    }

    @Test
    public void newsletterRegistration() throws Exception {
        Activity activity = open("settings/newsletter_registration");
        // The field loads prefilled with the account's email. Emptying it disables actionB, and
        // "nope@" triggers the invalid-email error.
        assertEquals("maria@example.org", ((EditText) activity.findViewById(R.id.emailET)).getText().toString());
        type(activity, R.id.emailET, "");
        assertFalse(activity.findViewById(R.id.actionB).isEnabled());
        type(activity, R.id.emailET, "nope@");
        press(activity, R.id.actionB);
        assertEquals(activity.getString(R.string.error_invalid_email), String.valueOf(((EditText) activity.findViewById(R.id.emailET)).getError()));
        type(activity, R.id.emailET, "maria@example.org");
        press(activity, R.id.actionB);
        assertTrue(done(activity));
    }

    @Test
    public void changeTheProfilePictureThroughPickCropAndUpload() throws Exception {
        // A 300x200 blue JPEG is written to the cache directory to serve as the gallery pick.
        java.io.File file = new java.io.File(context().getCacheDir(), "me.jpg");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertNull(login("maria", "secret1"));
        // launch(null) opens the main screen. Its DashboardFragment is fetched so that
        // changePicture can be clicked through its binding once thumbIV has opened the menu.
        FragmentActivity main = (FragmentActivity) launch(null).get();
        co.syvitro.android.wind.f2g.fragment.DashboardFragment dashboard = StoresJobsTest.fragment(main, co.syvitro.android.wind.f2g.fragment.DashboardFragment.class);
        press(main, R.id.thumbIV);
        dashboard.binding.changePicture.getRoot().performClick();
        settle();
        com.kroegerama.imgpicker.BottomSheetImagePicker sheet = null;
        // The picker sheet is a child fragment, so each added top-level fragment's child manager
        // is searched. isAdded guards getChildFragmentManager, which throws on a fragment that is
        // not attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (child instanceof com.kroegerama.imgpicker.BottomSheetImagePicker) sheet = (com.kroegerama.imgpicker.BottomSheetImagePicker) child;
            }
        }
        List<TextView> buttons = new ArrayList<>();
        collectViews(sheet.getView(), buttons);
        // The "Gallery" entry is found by its label among all the sheet's TextViews.
        for (TextView b : buttons) if ("Gallery".contentEquals(b.getText())) b.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returning the file URI as the pick result makes the app start the crop activity.
        // Robolectric only records that intent, so the cropper is built from it by hand.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        settle();
        android.content.Intent crop = shadowOf(main).getNextStartedActivity();
        Activity cropper = org.robolectric.Robolectric.buildActivity(co.syvitro.android.wind.f2g.activity.ImageCropActivity.class, crop).setup().get();
        settle();
        cropper.findViewById(R.id.saveButton).performClick();
        settle(3000);
        // Saving must finish the cropper and leave the stored user's profile image URL under the
        // server's /media/profile/ path.
        assertTrue(cropper.isFinishing());
        String image = co.syvitro.android.wind.f2g.util.helper.UserHelper.getUserWithUsername(context(), "maria").getUserProfileImage();
        assertTrue(image, image.startsWith(server.url() + "/media/profile/"));
    }

    static void collectViews(View view, List<TextView> views) {
        // Unlike collect, this adds every TextView whatever its visibility or text.
        if (view instanceof TextView) views.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectViews(((ViewGroup) view).getChildAt(i), views);
    }
}
