package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.WError;

/** Bundles: the catalogue, activation and its follow-ups, favourites, the time-boxed offers. */
@RunWith(RobolectricTestRunner.class)
public class BundlesJobsTest extends AppTestSupport {

    /** Logs maria in through the app's own request, so that she is the active user when the app starts. */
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

    @Test
    public void browseTheCatalogueByGroup() throws Exception {
        login("maria", "secret1");
        Activity activity = launch(deepLink("myf2g://deeplink/screen/bundles")).get();
        System.out.println("TEXTS " + texts(activity));
    }
}
