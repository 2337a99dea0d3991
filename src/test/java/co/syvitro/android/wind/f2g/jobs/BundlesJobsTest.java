package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** Top-up with a scratch-card code. */
@RunWith(RobolectricTestRunner.class)
public class BundlesJobsTest extends AppTestSupport {

    /** Logs in through the app's own request, so that the user is active when the app starts. */
    static void login(String username, String password) throws InterruptedException {
        Object[] result = new Object[1];
        RequestManager.getInstance().loginWithStatus(context(), username, password, new ResponseListener() {
            @Override public void onSuccess(WModel model) { result[0] = model; }
            @Override public void onError(WError error) { result[0] = error; }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(result[0]), result[0] != null && !(result[0] instanceof WError));
    }

    /** The texts of the shown F2GDialog that shows this text (the dashboard may show its own offer dialog too). */
    static List<String> dialogTexts(Activity activity, String text) {
        List<String> all = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof F2GDialog) || ((DialogFragment) f).getDialog() == null) continue;
            List<String> texts = new ArrayList<>();
            collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
            if (texts.contains(text)) return texts;
            all.addAll(texts);
        }
        throw new AssertionError("No dialog shows \"" + text + "\" in " + all);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static String text(int id) {
        return context().getString(id);
    }

    @Test
    public void topUpWithAScratchCardCode() throws Exception {
        login("maria", "secret1");
        Activity activity = launch(deepLink("myf2g://deeplink/screen/topup?extra=digit")).get();
        settle();
        EditText code = activity.findViewById(R.id.codeET);
        View action = activity.findViewById(R.id.actionB);
        for (char c : "1111222233339999".toCharArray()) code.append(String.valueOf(c));
        assertEquals("1111 2222 3333 9999", code.getText().toString());
        assertTrue(action.isEnabled());
        code.setText("");
        for (char c : "1111222233334444".toCharArray()) code.append(String.valueOf(c));
        activity.findViewById(R.id.actionB).performClick();
        settle(3000);
        assertTrue(dialogTexts(activity, "Η ανανέωση ολοκληρώθηκε").contains(text(R.string.browse_bundles)));
    }
}
