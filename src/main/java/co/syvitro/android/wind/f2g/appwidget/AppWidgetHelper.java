/*
 * Keeps per-widget settings for the three status widget sizes in one private SharedPreferences
 * file and drives their update scheduling. Each setting is keyed by the widget id plus a suffix,
 * so the save, get and delete methods must use the same key pattern for a widget to find its data.
 * initWidgets reads each placed widget's stored interval, rewrites the one-hour and three-hour
 * intervals, schedules periodic jobs through WidgetJobManager and then asks for a one-time refresh
 * of every widget through refreshAllWidgets. The two locale methods apply the stored language to
 * the resources and refresh all widgets when it differs from WApplication.language.
 */
package co.syvitro.android.wind.f2g.appwidget;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.F2G;
import co.syvitro.android.wind.f2g.appwidget.service.StatusLargeUpdate;
import co.syvitro.android.wind.f2g.appwidget.service.StatusMediumUpdate;
import co.syvitro.android.wind.f2g.appwidget.service.StatusSmallUpdate;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.util.Locale;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class AppWidgetHelper {
    public static final String TAG = "AppWidgetHelper";
    // Read once when the class loads; setLanguage compares it against 17, the API level where
    // Configuration.setLocale appeared.
    public static final int sdk = Build.VERSION.SDK_INT;

    // Stores the interval in milliseconds under "<id>_frequency_update"; widget 42, for example,
    // uses key "42_frequency_update".
    public static void saveAppwidgetFrequencyConfiguration(final Context context, final int appWidgetId, final long frequency) {
        LogHelper.with(AppWidgetHelper.class)
                .e(TAG, "saveAppwidgetFrequencyConfiguration");

        // Mode 0 is Context.MODE_PRIVATE; every method here opens the same file name, otherwise a
        // key saved by one method would not be found by another.
        final SharedPreferences.Editor settings = context.getSharedPreferences("WIND_F2G_PREFERENCES", 0).edit();
        // apply() writes to disk asynchronously, but the in-memory preferences hold the value at
        // once, so a following get in the same process already returns it.
        settings.putLong(appWidgetId + "_frequency_update", frequency);
        settings.apply();
    }

    // Stores the account a widget shows under "<id>_account"; refreshUsersWidgets later compares
    // this string with a user's user name to choose which widgets to refresh.
    public static void saveAppwidgetAccountConfiguration(final Context context, final int appWidgetId, final String accountName) {
        LogHelper.with(AppWidgetHelper.class)
                .e(TAG, "saveAppwidgetAccountConfiguration");

        final SharedPreferences.Editor settings = context.getSharedPreferences("WIND_F2G_PREFERENCES", 0).edit();
        settings.putString(appWidgetId + "_account", accountName);
        settings.apply();
    }

    // Returns -1 when no interval was saved; initWidgets treats -1 as unconfigured, and
    // scheduleUpdateJob skips the periodic job for any value not above zero.
    public static long getAppwidgetFrequencyConfiguration(final Context context, final int appWidgetId) {
        LogHelper.with(AppWidgetHelper.class)
                .e(TAG, "getAppwidgetFrequencyConfiguration");

        final SharedPreferences settings = context.getSharedPreferences("WIND_F2G_PREFERENCES", 0);
        return settings.getLong(appWidgetId + "_frequency_update", -1);
    }

    // Returns null when no account was saved, and null never equals a user name in
    // refreshUsersWidgets.
    public static String getAppwidgetAccountConfiguration(final Context context, final int appWidgetId) {
        LogHelper.with(AppWidgetHelper.class)
                .e(TAG, "getAppwidgetAccountConfiguration");

        final SharedPreferences settings = context.getSharedPreferences("WIND_F2G_PREFERENCES", 0);
        return settings.getString(appWidgetId + "_account", null);
    }

    // Removes only the interval key; the widget providers' onDeleted calls this together with
    // deleteAppwidgetAccountConfiguration to clear both settings.
    public static void deleteAppwidgetFrequencyConfiguration(final Context context, final int appWidgetId) {
        LogHelper.with(AppWidgetHelper.class)
                .e(TAG, "saveAppwidgetFrequencyConfiguration");

        final SharedPreferences.Editor settings = context.getSharedPreferences("WIND_F2G_PREFERENCES", 0).edit();
        settings.remove(appWidgetId + "_frequency_update");
        settings.apply();
    }

    public static void deleteAppwidgetAccountConfiguration(final Context context, final int appWidgetId) {
        LogHelper.with(AppWidgetHelper.class)
                .e(TAG, "saveAppwidgetAccountConfiguration");

        final SharedPreferences.Editor settings = context.getSharedPreferences("WIND_F2G_PREFERENCES", 0).edit();
        settings.remove(appWidgetId + "_account");
        settings.apply();
    }

    // Reschedules periodic updates for every placed widget, then adds a one-time update for all of
    // them. The three loops differ only in provider class and action string, so a change to one
    // loop must be mirrored in the other two.
    public static void initWidgets(Context context) {
        LogHelper.with(F2G.class).e(TAG, "initWidgets");

            final ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
            final int[] smallWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(smallWidget);

            for (int appWidgetId : smallWidgetIds) {
                long frequency = getAppwidgetFrequencyConfiguration(context, appWidgetId);

                // 1h and 3h intervals are migrated to 6h
                if (frequency == AlarmManager.INTERVAL_HOUR || frequency == (3 * AlarmManager.INTERVAL_HOUR)) {
                    // Worked example: a stored 3600000 (one hour) or 10800000 becomes 21600000,
                    // and it is saved back so later reads, such as the providers' enqueueWork, get
                    // the new value too.
                    frequency = 6 * AlarmManager.INTERVAL_HOUR;
                    saveAppwidgetFrequencyConfiguration(context, appWidgetId, frequency);
                }

                // -1 is the default from getAppwidgetFrequencyConfiguration, meaning the widget
                // was never given an interval; it is logged and gets no periodic job.
                if (frequency == -1) {
                    LogHelper.with(F2G.class).e("initWidgets", "No frequency update configuration set.");
                } else {
                    // update small widget schedule
                    WidgetJobManager.getInstance(context).scheduleUpdateJob(context,
                            StatusSmallWidget.STATUS_UPDATE,
                            appWidgetId, frequency);
                }
            }

            final ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
            final int[] mediumWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(mediumWidget);

            for (int appWidgetId : mediumWidgetIds) {
                long frequency = getAppwidgetFrequencyConfiguration(context, appWidgetId);

                // Same interval migration as for small widgets.
                if (frequency == AlarmManager.INTERVAL_HOUR || frequency == (3 * AlarmManager.INTERVAL_HOUR)) {
                    frequency = 6 * AlarmManager.INTERVAL_HOUR;
                    saveAppwidgetFrequencyConfiguration(context, appWidgetId, frequency);
                }

                if (frequency == -1) {
                    LogHelper.with(F2G.class).e("initWidgets", "No frequency update configuration set.");
                } else {
                    // update medium widget schedule
                    WidgetJobManager.getInstance(context).scheduleUpdateJob(context,
                            StatusMediumWidget.STATUS_UPDATE,
                            appWidgetId, frequency);
                }
            }

            final ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);
            final int[] largeWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(largeWidget);

            for (int appWidgetId : largeWidgetIds) {
                long frequency = getAppwidgetFrequencyConfiguration(context, appWidgetId);

                if (frequency == AlarmManager.INTERVAL_HOUR || frequency == (3 * AlarmManager.INTERVAL_HOUR)) {
                    frequency = 6 * AlarmManager.INTERVAL_HOUR;
                    saveAppwidgetFrequencyConfiguration(context, appWidgetId, frequency);
                }

                if (frequency == -1) {
                    LogHelper.with(F2G.class).e("initWidgets", "No frequency update configuration set.");
                } else {
                    // update large widget schedule
                    WidgetJobManager.getInstance(context).scheduleUpdateJob(context,
                            StatusLargeWidget.STATUS_UPDATE,
                            appWidgetId, frequency);
                }
            }

            // Runs after all three scheduling loops and gives every placed widget a one-time
            // update, including those with no saved interval.
            refreshAllWidgets(context);
    }

    // Refreshes only widgets whose saved account equals the given user's name, leaving out
    // appWidgetIdToSkip. With onlyImageUpdate the size-specific update work is enqueued directly
    // with true; otherwise a one-time job is scheduled through WidgetUpdateJob. A null user or an
    // empty user name refreshes nothing.
    public static void refreshUsersWidgets(Context context, final User user, final int appWidgetIdToSkip, final boolean onlyImageUpdate) {
        final ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
        final ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
        final ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);

        Context appContext = context.getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);

        final int[] smallWidgetIds = appWidgetManager.getAppWidgetIds(smallWidget);
        final int[] mediumWidgetIds = appWidgetManager.getAppWidgetIds(mediumWidget);
        final int[] largeWidgetIds = appWidgetManager.getAppWidgetIds(largeWidget);

        // update small widgets
        for (int appWidgetId: smallWidgetIds) {
            if (appWidgetId != appWidgetIdToSkip) {
                //The value of the previously selected account
                final String userName = getAppwidgetAccountConfiguration(context, appWidgetId);

                // Matching uses String.equals, so it is exact and case-sensitive; a widget with no
                // saved account yields null and never matches.
                if (user != null &&
                        !UtilitiesHelper.isEmpty(user.getUserName()) &&
                        user.getUserName().equals(userName)) {
                    if (onlyImageUpdate) {
                        new StatusSmallUpdate(context, appWidgetId).enqueueWork(true);
                    } else {
                        WidgetUpdateJob.scheduleOneTimeJob(StatusSmallWidget.STATUS_UPDATE, appWidgetId);
                    }
                }
            }
        }

        // update medium widgets
        for (int appWidgetId: mediumWidgetIds) {
            if (appWidgetId != appWidgetIdToSkip) {
                //The value of the previously selected account
                final String userName = getAppwidgetAccountConfiguration(context, appWidgetId);

                if (user != null &&
                        !UtilitiesHelper.isEmpty(user.getUserName()) &&
                        user.getUserName().equals(userName)) {
                    if (onlyImageUpdate) {
                        new StatusMediumUpdate(context, appWidgetId).enqueueWork(true);
                    } else {
                        WidgetUpdateJob.scheduleOneTimeJob(StatusMediumWidget.STATUS_UPDATE, appWidgetId);
                    }
                }
            }
        }

        // update large widgets
        for (int appWidgetId: largeWidgetIds) {
            if (appWidgetId != appWidgetIdToSkip) {
                //The value of the previously selected account
                final String userName = getAppwidgetAccountConfiguration(context, appWidgetId);

                if (user != null &&
                        !UtilitiesHelper.isEmpty(user.getUserName()) &&
                        user.getUserName().equals(userName)) {
                    if (onlyImageUpdate) {
                        new StatusLargeUpdate(context, appWidgetId).enqueueWork(true);
                    } else {
                        WidgetUpdateJob.scheduleOneTimeJob(StatusLargeWidget.STATUS_UPDATE, appWidgetId);
                    }
                }
            }
        }
    }

    // Schedules one one-time update for each placed widget of each size, whatever its saved
    // account or interval; periodic schedules are left untouched.
    public static void refreshAllWidgets(Context context) {
        final ComponentName smallWidget = new ComponentName(context, StatusSmallWidget.class);
        final ComponentName mediumWidget = new ComponentName(context, StatusMediumWidget.class);
        final ComponentName largeWidget = new ComponentName(context, StatusLargeWidget.class);

        Context appContext = context.getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);

        final int[] smallWidgetIds = appWidgetManager.getAppWidgetIds(smallWidget);
        final int[] mediumWidgetIds = appWidgetManager.getAppWidgetIds(mediumWidget);
        final int[] largeWidgetIds = appWidgetManager.getAppWidgetIds(largeWidget);

        // update small widgets
        for (int appWidgetId: smallWidgetIds) {
            WidgetUpdateJob.scheduleOneTimeJob(StatusSmallWidget.STATUS_UPDATE, appWidgetId);
        }

        // update medium widgets
        for (int appWidgetId: mediumWidgetIds) {
            WidgetUpdateJob.scheduleOneTimeJob(StatusMediumWidget.STATUS_UPDATE, appWidgetId);
        }

        // update large widgets
        for (int appWidgetId: largeWidgetIds) {
            WidgetUpdateJob.scheduleOneTimeJob(StatusLargeWidget.STATUS_UPDATE, appWidgetId);
        }
    }

    // Applies the stored language to the app resources and returns the configuration used; a null
    // argument is replaced by the resources' current configuration. When the stored language
    // differs from WApplication.language, ignoring case, every widget gets a one-time update
    // afterwards.
    public static Configuration setLanguage(Context context, Configuration configuration) {

        Resources res = context.getResources();

        if (configuration == null) {
            // Change locale settings in the app.
            configuration = res.getConfiguration();
        }

        // Any exception in these steps is caught and ignored, and the configuration is returned in
        // whatever state it had reached.
        try {
            String lang = SharedPreferencesHelper.getLang(context);

            boolean needToRefresh = false;
            // A case-insensitive difference only sets the flag here; the refresh itself waits
            // until the resources carry the new locale.
            if (!lang.equalsIgnoreCase(WApplication.language)) {
                needToRefresh = true;
            }

            F2G.setLanguage(lang);

            // Only the stored value "1" maps to "el"; any other value falls back to "en".
            lang = lang.equals("1") ? "el" : "en";

            Locale locale = new Locale(lang);
            // Locale.setDefault changes the process-wide default locale, which affects formatting
            // everywhere in the process, not only these resources.
            Locale.setDefault(locale);

            if (configuration == null) {
                configuration = new Configuration();
            }

            DisplayMetrics dm = res.getDisplayMetrics();
            // Configuration.setLocale exists from API 17; older devices assign the public locale
            // field instead.
            if (sdk >= 17) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            // Resources.updateConfiguration is deprecated, which the class-level "deprecation"
            // suppression covers.
            res.updateConfiguration(configuration, dm);

            // Placed last so the scheduled widget updates run after the resources already use the
            // new locale.
            if (needToRefresh) {
                refreshAllWidgets(context);
            }
        } catch (Exception ex) {
        }

        return configuration;
    }

    // Performs the same language steps as setLanguage, but always calls setLocale without an
    // API-level check and returns a context built from the updated configuration. If a step throws
    // before that context is created, the context passed in is returned unchanged.
    public static Context getLocalizedContext(Context context) {

        try {

            String lang = SharedPreferencesHelper.getLang(context);

            boolean needToRefresh = false;
            if (!lang.equalsIgnoreCase(WApplication.language)) {
                needToRefresh = true;
            }

            F2G.setLanguage(lang);

            lang = lang.equals("1") ? "el" : "en";

            Locale locale = new Locale(lang);
            Locale.setDefault(locale);

            Resources res = context.getResources();
            Configuration configuration = res.getConfiguration();

            if (configuration == null) {
                configuration = new Configuration();
            }

            DisplayMetrics dm = res.getDisplayMetrics();
            configuration.setLocale(locale);

            // createConfigurationContext returns a separate context whose resources use this
            // configuration; the original resources are still updated on the next step.
            context = context.createConfigurationContext(configuration);


            res.updateConfiguration(configuration, dm);

            if (needToRefresh) {
                // The refresh runs with the localized context, not the one passed in.
                refreshAllWidgets(context);
            }
        } catch (Exception ex) {
        }

        return context;
    }
}
