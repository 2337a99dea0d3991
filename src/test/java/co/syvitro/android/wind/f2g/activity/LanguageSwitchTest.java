/*
 * Checks that the language in the shared preferences is what an activity applies when it is
 * created. It stores a code, creates WidgetProxyActivity, and reads both WApplication.language and
 * the localised login string: once for code "1", which shows Greek, and once for the older locale
 * code "en", which becomes "2", English.
 */
package co.syvitro.android.wind.f2g.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.appwidget.activity.WidgetProxyActivity;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored language decides which strings an activity shows (BaseActivity.setLanguage). */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest {

    private BaseActivity startWith(String storedLanguage) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setLang(app, storedLanguage);
        // Only create() runs, so the language is already applied by the time the activity's
        // creation ends.
        return Robolectric.buildActivity(WidgetProxyActivity.class).create().get();
    }

    @Test
    public void activityShowsTheStoredLanguage() {
        BaseActivity greek = startWith("1");
        assertEquals("1", WApplication.language);
        assertEquals("Σύνδεση", greek.getString(R.string.login));

        // an older stored locale code "en" is read as "2", English
        BaseActivity english = startWith("en");
        assertEquals("2", WApplication.language);
        assertEquals("Log in", english.getString(R.string.login));
    }
}
