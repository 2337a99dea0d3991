package co.syvitro.opal.sdk.push.model

/**
 * Class containing [TBOpalNotification] style options.
 */
object ExtendedNotificationStyle{

    /**
     * [TBOpalNotification] style default.
     */
    const val STYLE_DEFAULT = 1

    /**
     * [TBOpalNotification] style big text.
     */
    const val STYLE_BIG_TEXT = 2

    /**
     * [TBOpalNotification] style big picrure.
     */
    const val STYLE_BIG_PICTURE = 3

    /**
     * [TBOpalNotification] style inbox.
     */
    const val STYLE_INBOX = 4

    /**
     * Return the default [TBOpalNotification] style.
     *
     * @return [TBOpalNotification] default style as an [Int].
     */
    fun getDefaultStyle(): Int{
        // The notification constructor falls back to this when "extended_notification_style" is
        // missing, empty or not a number.
        return STYLE_DEFAULT
    }

}
