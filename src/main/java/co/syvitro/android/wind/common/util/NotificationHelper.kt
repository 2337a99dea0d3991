package co.syvitro.android.wind.common.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.activity.MainActivity

object NotificationHelper {

    /**
     * Shows the message the server sent with a user's login (e.g. a competition entry). Nothing is
     * shown without a context or a message. A tap opens the app on that user's account; each user
     * has one notification, replaced by the next.
     */
    fun showNotificationForUser(context: Context?, user: User, message: String?) {
        if (context == null || message.isNullOrBlank()) {
            return
        }
        val channelId = context.getString(R.string.app_name)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }

        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("account_name", user.userName)
        val contentIntent = PendingIntent.getActivity(context, user.userName.hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(R.drawable.ic_opal_statusbar)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)

        notificationManager.notify(user.userName.hashCode(), builder.build())
    }
}
