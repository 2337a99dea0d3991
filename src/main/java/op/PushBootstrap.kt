/*
 * Creates the push notification channel the first time the object is referenced, on Android 8.0
 * and later, so notifications posted under CHANNEL_ID have a channel.
 */
package op

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import co.syvitro.opal.sdk.Opal

/**
 * Sets up what the push kit needs before it shows anything: the notification channel.
 */
object PushBootstrap {
    const val CHANNEL_ID = "opal_push"

    /**
     * Runs once per process. If the context is still null then, no channel is made and nothing
     * retries.
     */
    init {
        val context = Opal.ctx
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }
}
