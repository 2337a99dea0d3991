// Stand-in for Huawei's com.huawei.hms.api.HuaweiApiAvailability (HMS is not served).
// HMS is a host program (HMS Core); this device has it exactly when the PackageManager has
// the HMS Core package "com.huawei.hwid" installed and enabled. That is the one rule: the
// launcher and the tests give the device HMS by installing that package (Robolectric's
// ShadowPackageManager.installPackage); by default it is absent, so the answer is
// SERVICE_MISSING. Missing and disabled are resolvable by the user (install / enable HMS Core);
// the error dialog says which, and its button opens HMS Core's details in the app store.
package com.huawei.hms.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class HuaweiApiAvailability {

    static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(HMS_CORE_PACKAGE, 0);
            return info.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (!isUserResolvableError(errorCode)) return null;
        boolean missing = errorCode == ConnectionResult.SERVICE_MISSING;
        Intent fix = missing
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + HMS_CORE_PACKAGE))
                : new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + HMS_CORE_PACKAGE));
        return new AlertDialog.Builder(activity)
                .setMessage(missing ? "This app needs HMS Core, which is not installed on your device."
                        : "This app needs HMS Core, which is disabled on your device.")
                .setPositiveButton(missing ? "Install" : "Enable", (dialog, which) -> {
                    try {
                        activity.startActivityForResult(fix, requestCode);
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
