/*
 * Re-initialises the app's home-screen widgets when the device finishes booting or this app is
 * replaced by an update.
 */
package co.syvitro.android.wind.f2g.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these two broadcasts trigger the work; a null intent or an empty action is ignored.
        if (intent != null && !UtilitiesHelper.isEmpty(intent.getAction()) &&
                ( Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction()) ) ) {
            // Failures are printed and swallowed so a widget error cannot crash the receiver.
            try {
                AppWidgetHelper.initWidgets(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
