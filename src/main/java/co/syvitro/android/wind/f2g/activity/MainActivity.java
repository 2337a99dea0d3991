/*
 * Host activity that routes each incoming intent to the dashboard, the walkthroughs or a deep
 * link. It also blocks screenshots of its window and, on Android 13 and later, asks for
 * notification permission, turning push messaging on or off from the result. handleIntent is
 * shared by onCreate and onNewIntent; it reads and sets WApplication.activeUser, and clears the
 * activity's intent once handled.
 */
package co.syvitro.android.wind.f2g.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.opal.sdk.push.OpalPush;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class MainActivity extends BaseActivity {

    /**
     * The reason travels as an int extra under this key; handleIntent reacts only to
     * REASON_401_OTP.
     */
    public static final String EXTRA_REASON = "REASON";
    public static final int REASON_401      = 401;
    public static final int REASON_401_OTP  = -401;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A grant enables push messaging and a denial disables it.
     */
    public ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    OpalPush.enablePushMessaging();
                } else {
                    OpalPush.disablePushMessaging();
                }
            });

    //<editor-fold desc="Events">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's contents out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_main);
        // Needs navigationManager, which super.onCreate has already created.
        handleIntent(getIntent());

        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed key and value are added before the superclass writes its own entries.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back pops a fragment only while more than one entry is stacked; with one or none the
        // activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
    //</editor-fold>


    //<editor-fold desc="Private Methods">
    private void handleIntent(Intent intent) {
        // Three routes: an account_name extra selects a user, a data URI is treated as a deep
        // link, and anything else shows a start screen only when nothing is on the back stack.
        if (intent != null && intent.hasExtra("account_name")) {
            String accountName = intent.getStringExtra("account_name");
            if (!UtilitiesHelper.isEmpty(accountName)) {
                User user = UserHelper.getUserWithUsername(getApplicationContext(), accountName);
                if (user != null) {
                    // The found user becomes active and is added to the directory before
                    // navigating, so the dashboard opens for that user.
                    WApplication.activeUser = user;
                    UserHelper.addUserToUserDirectory(this, user, true);
                    // The second argument tells DASHBOARD whether the back stack already holds
                    // entries.
                    navigationManager.DASHBOARD(WApplication.activeUser, getSupportFragmentManager().getBackStackEntryCount() > 0);
                } else {
                    navigationManager.WALKTHROUGHS(false);
                }
            } else {
                // account_name present but empty falls back to whoever is already active.
                User activeUser = WApplication.activeUser;
                if (activeUser != null) {
                    navigationManager.DASHBOARD(activeUser, getSupportFragmentManager().getBackStackEntryCount() > 0);
                } else {
                    navigationManager.WALKTHROUGHS(false);
                }
            }
        } else if (intent != null && intent.getData() != null) {
            // Pops back to the dashboard first, so the deep link opens on top of it.
            navigationManager.popToDashboard();
            LogHelper.with(MainActivity.class).e("handleIntent", intent.getData().toString());
            navigationManager.handleDeepLink(intent.getData(), null);
        } else {
            // A plain launch with a non-empty back stack does nothing here, leaving the current
            // screen in place.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                LogHelper.with(MainActivity.class).e("handleIntent", "null");
                User activeUser = WApplication.activeUser;
                if (activeUser != null) {
                    navigationManager.DASHBOARD(activeUser, false);
                } else {
                    navigationManager.WALKTHROUGHS(false);
                }
            }
        }

        // Runs after routing on every path, so the dialog appears over whichever screen was
        // opened; a missing extra reads as 0 and is ignored.
        if (intent != null && intent.hasExtra(EXTRA_REASON) && intent.getIntExtra(EXTRA_REASON, 0) == REASON_401_OTP) {
            //show re-authorization dialog
            Bundle dataBundle = new Bundle();
            WError error = new WError();
            error.setMessage(getString(R.string.logout_otp_expired));
            dataBundle.putSerializable(WError.class.getCanonicalName(), error);
            F2GDialog.show(this, dataBundle, F2GDialog.TYPE_401_OTP);
        }

        // Cleared so later reads of getIntent() do not see the handled extras again.
        setIntent(null);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void requestPermission() {
        // Already granted: push messaging is enabled without prompting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
            OpalPush.enablePushMessaging();
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
    //</editor-fold>
}
