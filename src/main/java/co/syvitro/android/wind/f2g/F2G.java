package co.syvitro.android.wind.f2g;

import android.app.Activity;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.util.ExtensionsKt;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.opal.sdk.Opal;
import co.syvitro.opal.sdk.analytics.OpalAnalytics;
import co.syvitro.opal.sdk.push.OpalPush;
import co.syvitro.support.utils.helper.LogHelper;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;

import crypto.ConfigCipher;

/**
 * The application: restores the active user and the language, sets up analytics and starts the
 * push SDK. Its statics are read by the helpers that log events and pick the GMS or HMS screens.
 */
public class F2G extends WApplication {

    /**
     * Base URL of the push SDK's backend; the SDK receives it as an environment token.
     */
    public static final String OPAL_URL = "https://opal.example";
    public static final String OPAL_APPLICATION_KEY = "PLACEHOLDER_APP_KEY";
    public static final String OPAL_APPLICATION_SECRET = "PLACEHOLDER_APP_SECRET";
    public static final String FCM_SENDER_ID = "PLACEHOLDER_SENDER_ID";

    public static FirebaseAnalytics firebaseAnalytics;
    public static AppEventsLogger facebookAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();

        // The last user who logged in is the active one; the walkthroughs open when there is none.
        activeUser = UserHelper.getLastLoggedInUser(this);
        setLanguage(SharedPreferencesHelper.getLang(this));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        facebookAnalytics = AppEventsLogger.newLogger(this);

        initOpal();
    }

    private void initOpal() {
        try {
            Opal opal = Opal.with(this);
            opal.addKits(OpalAnalytics.init(), OpalPush.init(FCM_SENDER_ID))
                    .applicationKey(OPAL_APPLICATION_KEY)
                    .applicationSecret(OPAL_APPLICATION_SECRET)
                    .applicationName(getString(R.string.app_name))
                    .environment(ConfigCipher.encrypt(OPAL_URL.getBytes()))
                    .inProduction(true)
                    .start();
            Opal.getDefaultUser(this);
        } catch (Exception e) {
            LogHelper.with(F2G.class).e("initOpal", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Keeps the anonymous user the push SDK hands out while nobody is logged in.
     */
    @Override
    public void onDefaultUserUpdate(String user) {
        SharedPreferencesHelper.setAnonymousUserId(this, user);
    }

    /**
     * "1" is Greek and "2" English, as stored by SharedPreferencesHelper.
     */
    public static void setLanguage(String language) {
        WApplication.language = language;
    }

    public static boolean isGMSAvailable(Activity activity) {
        return activity != null && ExtensionsKt.checkPlayServices(activity, false);
    }

    public static boolean isHMSAvailable(Activity activity) {
        return activity != null && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }
}
