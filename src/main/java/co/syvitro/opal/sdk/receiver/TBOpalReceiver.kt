package co.syvitro.opal.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Starts the SDK again after a boot or an app update, from the options it stored, so the device
 * is re-registered when its info changed and the jobs are scheduled again.
 */
class TBOpalReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.internal().d(TAG, "onReceive ${intent.action}")
        TBOpalManager.init(context.applicationContext)
    }

    companion object {
        private const val TAG = "TBOpalReceiver"
    }
}
