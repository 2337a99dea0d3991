package co.syvitro.android.wind.f2g.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.syvitro.android.wind.f2g.AppTestSupport;
import co.syvitro.android.wind.f2g.R;

/** The start: launch, walkthroughs, login and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestSupport {

    @Test
    public void aFreshStartShowsTheWalkthroughs() throws Exception {
        Activity activity = launch(null).get();
        assertTrue(texts(activity).toString(), texts(activity).contains(context().getString(R.string.login)));
    }
}
