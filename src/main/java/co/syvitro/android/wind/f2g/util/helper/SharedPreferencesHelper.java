/*
 * Stores small app settings in the private "WIND_F2G_PREFERENCES" file: language, an anonymous
 * user id and per-user or global flags for shown screens. Each setter writes through commit(),
 * which is synchronous and done before it returns.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import co.syvitro.support.utils.helper.UtilitiesHelper;

public class SharedPreferencesHelper {

    /**
     * Language is stored as a numeric code, with "1" as the default. Older "el" or "en" values are
     * rewritten as "1" and "2" and saved back, so the migration happens only once. An empty stored
     * value returns "1" without being saved, and any other value is returned unchanged.
     */
    public static String getLang(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        String lang = prefs.getString("current_language", "1");
        if (!UtilitiesHelper.isEmpty(lang)) {
            if (lang.equalsIgnoreCase("el")) {
                lang = "1";
                setLang(context, lang);
            } else if (lang.equalsIgnoreCase("en")) {
                lang = "2";
                setLang(context, lang);
            }
        } else {
            lang = "1";
        }
        return lang;
    }

    public static void setLang(Context context, String lang) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("current_language", lang);
        editor.commit();
    }

    /**
     * Returns null until setAnonymousUserId has stored an id.
     */
    public static String getAnonymousUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        return prefs.getString("anonymous_uuid", null);
    }

    public static void setAnonymousUserId(Context context, String uuid) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("anonymous_uuid", uuid);
        editor.commit();
    }

    /**
     * The flag is kept per user name, so each account sees the tutorial once. A null name becomes
     * the literal "null" in the key.
     */
    public static void setPresentedTutorial(Context context, String activeUserName, boolean presented) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("presented_tutorial_" + activeUserName, presented);
        editor.commit();
    }

    /**
     * An unknown user returns false.
     */
    public static boolean getPresentedTutorial(Context context, String activeUserName) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        return prefs.getBoolean("presented_tutorial_" + activeUserName, false);
    }

    public static void setPresentedDataJump(Context context, boolean presented) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("presented_data_jump", presented);
        editor.commit();
    }

    public static boolean getPresentedDataJump(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        return prefs.getBoolean("presented_data_jump", false);
    }

}
