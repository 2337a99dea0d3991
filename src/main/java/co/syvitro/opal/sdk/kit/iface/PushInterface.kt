/*
 * Push kit contract: sender id lookup, unread count notices, showing notifications from string
 * maps, push registration, inbox fetch and per-user dismissal.
 */
package co.syvitro.opal.sdk.kit.iface

interface PushInterface : BaseKitInterface {

    fun getSenderId(): String?

    fun notifyUnreadCount()

    fun showNotification(data: Map<String, String>?)

    fun registerForPushMessaging(force: Boolean)

    fun fetchInboxInternal()

    fun dismissNotificationsForUser(user: String)

}
