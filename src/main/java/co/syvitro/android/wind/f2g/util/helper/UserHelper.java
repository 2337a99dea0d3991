/*
 * Static facade over UserDataSource for the stored user directory and per-user configuration, plus
 * password encryption, logout and caching of each user's latest status. Each data-access method
 * opens a new UserDataSource for the call. Logout depends on WApplication.activeUser staying set
 * until the directory and widget steps have run, and only then clears it.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper;
import co.syvitro.android.wind.f2g.configuration.model.Configuration;
import co.syvitro.android.wind.f2g.database.UserDataSource;
import co.syvitro.android.wind.f2g.event.SiebelCampaignsUpdateEvent;
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.local.UserDirectory;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.opal.sdk.Opal;
import co.syvitro.support.utils.helper.LogHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserHelper {

    public static final String TAG = "UserHelper";

    /**
     * Creates a fresh data source for each call, so no connection or cache is shared between these
     * methods.
     */
    public static void addConfiguration(Context context, Configuration configuration) {
        UserDataSource userDataSource = new UserDataSource(context);
        userDataSource.addConfiguration(configuration);
    }

    public static Configuration getConfigurationForUser(Context context, User user) {
        UserDataSource userDataSource = new UserDataSource(context);
        return userDataSource.getConfiguration(user);
    }

    public static void addUserToUserDirectory(Context context, User user, boolean setActive) {
        UserDataSource userDataSource = new UserDataSource(context);
        userDataSource.addUser(user, setActive);
    }

    public static void removeUserFromUserDirectory(Context context, User user) {
        UserDataSource userDataSource = new UserDataSource(context);
        userDataSource.deleteUser(user);
    }

    public static void clearUserDirectory(Context context) {
        UserDataSource userDataSource = new UserDataSource(context);
        userDataSource.deleteAllUsers();
    }

    public static UserDirectory getUserDirectory(Context context) {
        UserDataSource userDataSource = new UserDataSource(context);
        return userDataSource.getUsers();
    }

    public static boolean isUserInUserDirectory(Context context, User user) {
        return isUserInUserDirectory(context, user.getUserName());
    }

    public static boolean isUserInUserDirectory(Context context, String username) {
        UserDataSource userDataSource = new UserDataSource(context);
        return userDataSource.userExists(username);
    }

    public static User getUserWithUsername(Context context, String username) {
        UserDataSource userDataSource = new UserDataSource(context);
        return userDataSource.getUser(username);
    }

    /**
     * Logs at error level, so the output shows under the strictest log filter; null names are
     * skipped.
     */
    public static void printUserDirectory(Context context) {
        UserDirectory usersDirectory = getUserDirectory(context);
        if (usersDirectory == null) {
            LogHelper.with(UserHelper.class).e(TAG, "No Users.");
        } else {
            ArrayList<User> users = usersDirectory.availableUsers;
            if (users != null) {
                for (User user : users) {
                    if (user.getUserName() != null) {
                        LogHelper.with(UserHelper.class).e(TAG, "User: " + user.getUserName());
                    }
                }
            }
        }
    }

    public static User getLastLoggedInUser(Context context) {
        UserDataSource userDataSource = new UserDataSource(context);
        return userDataSource.getLastLoggedIn();
    }

    /**
     * Encrypts the platform-default-charset bytes and returns Base64 text, which with DEFAULT may
     * contain line breaks. Any failure, including a null password, returns null.
     */
    public static String encryptPassword(String password) {
        String b64_password = null;
        try {
            byte[] encrypted = CryptoHelper.encrypt(password.getBytes());
            b64_password = Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {

        }
        return b64_password;
    }

    /**
     * Reverses encryptPassword. Bad Base64, a failed decryption or null input all return null
     * instead of throwing.
     */
    public static String decryptPassword(String b64_password) {
        String dec_password = null;
        try {
            byte[] encrypt = Base64.decode(b64_password, Base64.DEFAULT);
            byte[] decrypted = CryptoHelper.decrypt(encrypt);
            dec_password = new String(decrypted);
        } catch (Exception e) {

        }
        return dec_password;
    }

    /**
     * Order matters: the user is removed and their widgets are refreshed while activeUser is still
     * set, and only then cleared. Removing the sticky status and campaign events stops subscribers
     * that register later from receiving the logged-out user's data.
     */
    public static void logout(Context context, NavigationManager navigationManager) {
        Opal.logoutUser();
        if (WApplication.activeUser != null) removeUserFromUserDirectory(context, WApplication.activeUser);
        navigationManager.WALKTHROUGHS(true);
        try {
            if (WApplication.activeUser != null) AppWidgetHelper.refreshUsersWidgets(context, WApplication.activeUser, -1, false);
        } catch (Exception e) {
            //ignore.
        }
        WApplication.activeUser = null;

        EventBus.getDefault().removeStickyEvent(StatusUpdateEvent.class);
        EventBus.getDefault().removeStickyEvent(SiebelCampaignsUpdateEvent.class);
    }

    /**
     * Follows the same steps as logout, but navigates to the main activity with a reason code
     * instead of the walkthroughs.
     */
    public static void logoutOTP(Context context, int reason) {
        Opal.logoutUser();
        if (WApplication.activeUser != null) removeUserFromUserDirectory(context, WApplication.activeUser);
        NavigationManager.toMainActivity(context, reason);
        try {
            if (WApplication.activeUser != null) AppWidgetHelper.refreshUsersWidgets(context, WApplication.activeUser, -1, false);
        } catch (Exception e) {
            //ignore.
        }
        WApplication.activeUser = null;

        EventBus.getDefault().removeStickyEvent(StatusUpdateEvent.class);
        EventBus.getDefault().removeStickyEvent(SiebelCampaignsUpdateEvent.class);
    }

    public static long getUserCount(Context context) {
        UserDataSource userDataSource = new UserDataSource(context);
        return userDataSource.countUsers();
    }

    /**
     * Stamps the status with the current time before serializing, so the stored JSON records when
     * it was saved. The status is stored per user under their name plus "_latest_status".
     */
    public static void saveLatestStatus(Context context, User user, Status status) {
        status.setWidgetUpdateDate(new Date().getTime());
        SharedPreferences sharedPreferences = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        GsonBuilder gsonbuilder = new GsonBuilder();
        gsonbuilder.enableComplexMapKeySerialization();
        Gson gson = gsonbuilder.create();
        String json = gson.toJson(status);
        editor.putString(user.getUserName() + "_latest_status", json);
        editor.commit();
    }

    /**
     * Uses the same Gson settings as saveLatestStatus so complex map keys read back in the form
     * they were written. A missing entry gives a null string, and Gson then returns null.
     */
    public static Status getLatestStatus(Context context, User user) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("WIND_F2G_PREFERENCES", Context.MODE_PRIVATE);
        GsonBuilder gsonbuilder = new GsonBuilder();
        gsonbuilder.enableComplexMapKeySerialization();
        Gson gson = gsonbuilder.create();
        String json = sharedPreferences.getString(user.getUserName() + "_latest_status", null);
        return gson.fromJson(json, Status.class);
    }

}
