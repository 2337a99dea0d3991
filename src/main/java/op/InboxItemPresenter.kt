/*
 * Turns an incoming data payload into a system notification. Payloads that are not Opal payloads,
 * are blocked for the user, or belong to an already-known campaign are dropped. A new campaign is
 * counted as received and, when flagged, triggers an inbox fetch. The tap opens
 * TBOpalNotificationActivity, with every field it needs passed as an extra. Notifications are
 * posted under the user id as tag, which dismissNotificationsForUser later matches to cancel them.
 */
package op

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.PushCampaign
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.push.TBOpalNotificationActivity
import co.syvitro.opal.sdk.push.analytics.PushAnalyticsManager
import co.syvitro.opal.sdk.push.model.ExtendedNotificationStyle
import co.syvitro.opal.sdk.push.model.TBOpalNotification
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Shows Opal push messages as system notifications. Each notification is tagged with the user it
 * is for, so a logout can take that user's notifications away.
 */
object InboxItemPresenter {
    private const val TAG = "InboxItemPresenter"

    /**
     * Shows the message unless push is off, it is for another user, or its campaign was shown
     * before. A tap opens TBOpalNotificationActivity, which runs the campaign's action.
     */
    fun showNotification(data: Map<String, String>?) {
        // A null map and non-Opal payloads return before anything is logged or shown.
        if (data == null || !TBOpalNotification.isOpalNotification(data)) return
        val notification = TBOpalNotification(data)
        // The notification id doubles as the campaign id. It is used for the duplicate check, the
        // PendingIntent request code and the fallback notification id.
        val campaignId = notification.notificationId!!
        if (!notification.canReceivePush() || !notification.isForActiveUser(notification.userId)) {
            Logger.internal().d(TAG, "not shown: $campaignId")
            return
        }
        // This check comes after the push-permission and user checks, so a blocked message never
        // reaches it. A known campaign returns before the received event, which is therefore
        // logged at most once per campaign.
        if (PushCampaign.campaignExists(campaignId)) return

        PushAnalyticsManager.instance.logEvent(PushAnalyticsEvent.ANALYTICS_PUSH_CAMPAIGN_RECEIVED, CampaignOrigin.NOTIFICATION, campaignId)
        if (notification.inbox) {
            // Only messages flagged as inbox messages refresh the inbox.
            PushKit.instance!!.fetchInboxInternal()
        }

        // Referencing the object runs its initializer, which creates the channel before the
        // builder below posts to CHANNEL_ID.
        PushBootstrap
        val context = Opal.ctx!!
        val intent = Intent(context, TBOpalNotificationActivity::class.java)
            .putExtra("notification_id", campaignId)
            .putExtra("opal_source", CampaignOrigin.NOTIFICATION)
            .putExtra("url", notification.url)
            .putExtra("op_action_type", notification.actionType)
            .putExtra("op_action", notification.action)
            .putExtra("user", notification.userId)
            .putExtra("extras", notification.extra?.toString())
            .putExtra("inbox", notification.inbox)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using the campaign id's hash as the request code keeps one PendingIntent per campaign.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same campaign is shown again.
        val contentIntent = PendingIntent.getActivity(context, campaignId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // An app without a declared icon reports 0, so the system's default app icon is used. A
        // missing title likewise falls back to the app's label.
        val icon = context.applicationInfo.icon
        val builder = NotificationCompat.Builder(context, PushBootstrap.CHANNEL_ID)
            .setSmallIcon(if (icon != 0) icon else android.R.drawable.sym_def_app_icon)
            .setContentTitle(notification.title ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(notification.text)
            .setAutoCancel(notification.autoCancel)
            .setContentIntent(contentIntent)
        // The expanded text falls back to the normal text when no big text is given.
        if (notification.extendedNotificationStyle == ExtendedNotificationStyle.STYLE_BIG_TEXT) {
            builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText(notification.bigText ?: notification.text)
                .setBigContentTitle(notification.bigContentTitle)
                .setSummaryText(notification.summaryText))
        }

        // Messages with the same collapse key replace each other.
        val id = (notification.collapseKey ?: campaignId).hashCode()
        // The system replaces a notification with the same tag and id. For example, two messages
        // for user "u1" with collapse key "promo" both get tag "u1" and id "promo".hashCode(), so
        // the second replaces the first. Without a collapse key, each campaign keeps its own
        // notification.
        manager(context).notify(notification.userId, id, builder.build())
    }

    fun dismissNotificationsForUser(user: String) {
        val manager = manager(Opal.ctx!!)
        // Only notifications whose tag equals the given user are cancelled. Ones posted with a
        // null user tag never match.
        for (shown in manager.activeNotifications) {
            if (shown.tag == user) manager.cancel(shown.tag, shown.id)
        }
    }

    private fun manager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
