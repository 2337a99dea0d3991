/*
 * Applies the saved app language to every activity before its views are built, and keeps it
 * applied afterwards. attachBaseContext reads the stored language code, turns it into a Locale,
 * writes that into the resources configuration and wraps the resulting context for ViewPump.
 * onResume sends the current configuration back through onConfigurationChanged, which passes it
 * through AppWidgetHelper.setLanguage first. onCreate gives each subclass a NavigationManager tied
 * to its support fragment manager.
 */
package co.syvitro.android.wind.f2g.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.F2G;
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * Read once when the class loads; setLanguage uses it to choose between the newer and older
     * locale APIs.
     */
    public static final int sdk = Build.VERSION.SDK_INT;
    public NavigationManager navigationManager;

    @Override
    public void attachBaseContext(Context newBase) {
        // The localized context is built first and then wrapped, so ViewPump inflation sees the
        // localized resources.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(setLanguage(newBase)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(AppWidgetHelper.setLanguage(this, newConfig));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigationManager stays null until this runs, so subclasses must call super.onCreate
        // before they navigate.
        navigationManager = new NavigationManager(this, getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the language on every resume, not only when the system reports a
        // configuration change.
        this.onConfigurationChanged(getResources().getConfiguration());
    }

    public Context setLanguage(Context c) {
        try {
            String langCode = SharedPreferencesHelper.getLang(c);
            //Change lang
            boolean isSame = langCode.equalsIgnoreCase(WApplication.language);
            F2G.setLanguage(langCode);
            // Only the code "1" maps to Greek; any other code, for example "2", falls through to
            // English.
            String iso3Language = langCode.equals("1") ? "el" : "en";
            Locale locale = new Locale(iso3Language);
            Locale.setDefault(locale);
            Resources resources = c.getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (config == null) {
                config = new Configuration();
            }
            // On API 17 and later a new configuration context is created and returned; on older
            // versions the configuration's locale field is set and the original context is
            // returned.
            if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
                c = c.createConfigurationContext(config);
            } else {
                config.locale = locale;
            }
            // Runs in both branches, so the original context's resources also switch to the new
            // locale.
            resources.updateConfiguration(config, displayMetrics);

            if (!isSame) {
                AppWidgetHelper.refreshAllWidgets(c);
            }

            onConfigurationChanged(config);
        } catch (Exception ignored) {
        }

        // If any step throws, the exception is swallowed and c is returned as it stood at that
        // point.
        return c;
    }
}
