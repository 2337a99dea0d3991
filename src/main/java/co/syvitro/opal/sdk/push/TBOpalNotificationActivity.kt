package co.syvitro.opal.sdk.push

import android.app.Activity
import android.os.Bundle

import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Opened by a tap on an Opal notification. It performs the campaign's action and closes.
 */
class TBOpalNotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            ActionHandler(this, intent).execute()
        } catch (e: Exception) {
            Logger.internal().e(TAG, "notification action failed", e)
        }
        finish()
    }

    companion object {
        private const val TAG = "TBOpalNotificationActivity"
    }
}
