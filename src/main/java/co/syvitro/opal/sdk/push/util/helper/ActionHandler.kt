/*
 * Turns a tapped push campaign into the next screen or external app, and logs the campaign open
 * along the way. An ActionHandler is built either from the tapping Intent's extras or from a bare
 * URL. execute() reports the campaign id to the analytics kit, marks an unread inbox item as read,
 * then dispatches on actionType. URI actions go through handleUri, which parses the string with
 * ActionUri, queues a custom analytics event and switches on the scheme; other cases build an
 * Intent with prepareIntent or createLaunchIntent and start it with launchActivity. The
 * launchIntent field is reused and replaced across these steps, so their order matters.
 */
package co.syvitro.opal.sdk.push.util.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.push.OpalPush
import co.syvitro.opal.sdk.push.analytics.PushAnalyticsManager
import co.syvitro.opal.sdk.push.inbox.OpalInbox
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import org.json.JSONException
import org.json.JSONObject

import op.ActionUri
import op.CampaignEventTask
import op.CampaignOrigin
import op.PushAnalyticsEvent

/**
 * Holds the state of one tap; execute() overwrites launchIntent, so a second call would start from
 * the already replaced Intent.
 */
class ActionHandler {
    private var sourceIntent: Intent? = null
    /**
     * Starts as an empty Intent from the secondary constructor, later becomes the rich message
     * Intent, the app's launch Intent or null, and openDeepLink mutates it in place.
     */
    private var launchIntent: Intent?
    private val origin: CampaignOrigin
    /**
     * Filled from getLongExtra with a default of -1 when the extra is missing.
     */
    private var inboxItemId: Long? = null
    /**
     * 0 means no action type; 1 to 4 are the values listed in ALLOWED_ACTION_TYPES.
     */
    private var actionType = 0
    private var action: String? = null
    /**
     * Used for the rich message activity check and for deep links; the other starts go through
     * Opal.ctx.
     */
    private var context: Context?
    private var url: String?
    private var campaignId: String
    private var user: String? = null
    private var extras: String? = null
    private var fromInbox = false
    private var read = false

    /**
     * Delegates first, then reads the remaining fields from the tap Intent; notification_id must
     * be present or the !! throws, and opal_source must hold a CampaignOrigin.
     */
    constructor(context: Context, intent: Intent) : this(
        context,
        intent.getStringExtra("url"),
        intent.getStringExtra("notification_id")!!,
        intent.getSerializableExtra("opal_source") as CampaignOrigin
    ) {
        sourceIntent = intent
        inboxItemId = intent.getLongExtra("Id", -1)
        actionType = intent.getIntExtra("op_action_type", 0)
        action = intent.getStringExtra("op_action")
        user = intent.getStringExtra("user")
        extras = intent.getStringExtra("extras")
        fromInbox = intent.getBooleanExtra("inbox", false)
        read = intent.getBooleanExtra("op_read", false)
        // Copies non-blank extras onto the launch Intent so the started activity receives them
        // under PUSH_EXTRA_DATA.
        if (extras != null && !extras!!.isBlank()) {
            launchIntent?.putExtra(OpalPush.PUSH_EXTRA_DATA, extras)
        }
    }

    /**
     * Used directly for a plain URL with no tap Intent; sourceIntent then stays null, which is how
     * execute() chooses its direct-URL path.
     */
    constructor(context: Context?, url: String?, campaignID: String, origin: CampaignOrigin) {
        launchIntent = Intent()
        this.context = context
        this.url = url
        this.campaignId = campaignID
        this.origin = origin
    }

    /**
     * Returns an ActionUri only from the direct-URL path or a handled type 4 action; every other
     * path starts an activity if one was prepared and returns null.
     */
    fun execute(): ActionUri? {
        val analyticsKit: AnalyticsInterface? =
            TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
        if (analyticsKit != null && analyticsKit.isAvailable) {
            analyticsKit.addCampaignId(campaignId)
        }
        // Only the URL constructor leaves sourceIntent null; with no action type the URL is
        // treated as an action URI and the inbox and type handling below are skipped.
        if (sourceIntent == null && actionType == 0 && UtilitiesHelper.isNotEmpty(url)) {
            return handleUri(launchIntent!!, url!!)
        }
        if (fromInbox && inboxItemId != null) {
            val inboxItem = InboxItem.getInboxItem(inboxItemId!!)
            // Runs when the server status is false or the item has no local read time (readAt 0);
            // serverStatus must be non-null here.
            if (inboxItem != null
                && (inboxItem.serverStatus!!.isFalse || inboxItem.readAt == 0L)
            ) {
                // Mark the item as read locally, report it and refresh the inbox
                val readItem = InboxItem.getInboxItem(inboxItemId!!)
                if (readItem != null) {
                    readItem.readAt = UtilitiesHelper.currentTimeSeconds()
                    readItem.save()
                    val items = ArrayList<InboxItem>()
                    items.add(readItem)
                    // Sends the single updated item to the server, then asks the inbox, if one
                    // exists, to refresh its messages.
                    PushRequestManager.getInstance().updateInboxItems(items)
                    OpalInbox.instance?.updateMessages()
                }
            }
        }
        if (ALLOWED_ACTION_TYPES.contains(actionType)) {
            when (actionType) {
                // Types 2 and 3 show the action string in the rich message activity; an empty
                // action makes prepareIntent return the app launch Intent for notifications,
                // otherwise null.
                2, 3 -> {
                    logCampaignOpen()
                    launchIntent = prepareIntent(launchIntent, action)
                }
                // Type 4 logs the open only when handleUri reports the action handled; otherwise
                // it falls back to the app launch Intent, where createLaunchIntent logs the open
                // unless the message was read.
                4 -> {
                    val actionUri = handleUri(launchIntent!!, action)
                    if (actionUri != null && actionUri.handled) {
                        logCampaignOpen()
                        return actionUri
                    }
                    launchIntent = createLaunchIntent()
                }
                else -> launchIntent = createLaunchIntent()
            }
        } else {
            // Any type outside 1 to 4, including 0 from a tap Intent, shows the campaign URL in
            // the rich message activity.
            logCampaignOpen()
            launchIntent = prepareIntent(launchIntent, url)
        }
        // Null means there is nothing to open, for example type 1 with a non-notification origin,
        // where createLaunchIntent returns null.
        if (launchIntent != null) {
            launchActivity(launchIntent!!)
        }
        return null
    }

    /**
     * Returns the app's own launch Intent, carrying non-blank extras, only for notification
     * origins; any other origin, or no launch Intent from the package manager, gives null.
     */
    fun createLaunchIntent(): Intent? {
        if (!read) {
            logCampaignOpen()
        }
        if (origin === CampaignOrigin.NOTIFICATION) {
            val launchIntent =
                Opal.ctx!!.packageManager.getLaunchIntentForPackage(
                    Opal.ctx!!.packageName
                )
            if (launchIntent != null) {
                if (extras != null && !extras!!.isBlank()) {
                    launchIntent.putExtra(OpalPush.PUSH_EXTRA_DATA, extras)
                }
                return launchIntent
            }
        }
        return null
    }

    /**
     * Records a campaign-open analytics event with this handler's origin and campaign id.
     */
    private fun logCampaignOpen() {
        PushAnalyticsManager.instance.logEvent(
            PushAnalyticsEvent.ANALYTICS_PUSH_CAMPAIGN_OPEN,
            origin,
            campaignId
        )
    }

    /**
     * Fallback when no app can take an action: restarts the host app's task from its launcher
     * activity; the launch Intent must exist or the !! throws.
     */
    private fun restartApp() {
        val intent = Opal.ctx!!.packageManager
            .getLaunchIntentForPackage(Opal.ctx!!.packageName)
        val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
        Opal.ctx!!.startActivity(mainIntent)
    }

    /**
     * Parses uri, queues a custom analytics event when the event action is non-empty, then
     * dispatches on the scheme; the handled flag on the returned ActionUri tells execute() whether
     * to fall back. Returns null only for a null uri.
     */
    private fun handleUri(intent: Intent, uri: String?): ActionUri? {
        if (uri != null) {
            val pushAction = ActionUri(uri)
            val specifiedParts = pushAction.value
            // Here scheme holds ActionUri.action, which is sent as the event action, while
            // actionScheme holds ActionUri.scheme, which drives the dispatch below.
            val scheme = pushAction.action
            val actionScheme = pushAction.scheme
            Logger.internal().d(TAG, "Uri scheme: $actionScheme")
            Logger.internal().d(TAG, "Uri value: $specifiedParts")
            Logger.internal().d(TAG, "Uri action: $scheme")
            if (!UtilitiesHelper.isEmpty(scheme)) {
                // The event payload carries the scheme and value; a failed put only prints the
                // stack trace, and the event is still sent with whatever was added.
                val jobj = JSONObject()
                try {
                    jobj.put("opal_scheme", actionScheme)
                    jobj.put("opal_value", specifiedParts)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val analyticsManager = PushAnalyticsManager.instance
                val eventAction = scheme!!
                try {
                    // Queued on TBOpalExecutor rather than logged inline; a submit failure is
                    // printed and does not stop the dispatch below.
                    TBOpalExecutor.submit(
                        TBOpalRunnable(
                            PushAnalyticsManager.TAG,
                            "logCustomPushCampaignEvent",
                            CampaignEventTask(analyticsManager, eventAction, jobj, campaignId)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            when {
                // No scheme means nothing to open; handled false lets execute() fall back to
                // launching the app.
                actionScheme == null -> pushAction.handled = false
                // tel, url and sms match case-insensitively; every later scheme must match
                // exactly.
                actionScheme.equals("tel", ignoreCase = true) -> {
                    Logger.internal().d(TAG, "actionTelephone: ${specifiedParts!!}")
                    try {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Example: scheme tel with value 5551234 gives tel:5551234, opened in the
                        // dialer.
                        callIntent.data = Uri.parse("$actionScheme:$specifiedParts")
                        Opal.ctx!!.startActivity(callIntent)
                    } catch (e: ActivityNotFoundException) {
                        // With no dialer the app is restarted instead, and the action still counts
                        // as handled.
                        restartApp()
                    }
                    pushAction.handled = true
                }
                actionScheme.equals("url", ignoreCase = true) -> {
                    // Inside the rich message activity the URL is not opened again; handled false
                    // leaves it to the caller.
                    if (context is OpalRichPushMessageActivity) {
                        pushAction.handled = false
                    } else {
                        // Opens the value in the rich message activity; an empty value sends
                        // prepareIntent down its launch Intent branch instead.
                        launchActivity(prepareIntent(intent, specifiedParts)!!)
                        pushAction.handled = true
                    }
                }
                actionScheme.equals("sms", ignoreCase = true) -> {
                    Logger.internal().d(TAG, "actionSMS: ${specifiedParts!!}")
                    try {
                        val smsIntent = Intent(Intent.ACTION_VIEW)
                        smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        smsIntent.data = Uri.parse("$actionScheme:$specifiedParts")
                        Opal.ctx!!.startActivity(smsIntent)
                    } catch (e: ActivityNotFoundException) {
                        restartApp()
                    }
                    pushAction.handled = true
                }
                // The value is used as the app id of a store details link.
                actionScheme == "google_play" -> {
                    openGooglePlay(specifiedParts)
                    pushAction.handled = true
                }
                actionScheme == "appstore" -> {
                    Logger.internal().d(TAG, "actionAppStore: ${specifiedParts!!}")
                    try {
                        // Builds a store web page address around the value and opens it in the
                        // rich message activity, not in an external app.
                        launchActivity(
                            prepareIntent(intent, "https://itunes.apple.com/app/$specifiedParts?mt=8")!!
                        )
                    } catch (e: ActivityNotFoundException) {
                        restartApp()
                    }
                    pushAction.handled = true
                }
                actionScheme == "map" -> {
                    Logger.internal().d(TAG, "actionMaps: ${specifiedParts!!}")
                    try {
                        val mapIntent = Intent(Intent.ACTION_VIEW)
                        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The value becomes the destination of a map directions link, e.g. value
                        // Main St gives ...?daddr=Main St.
                        mapIntent.data =
                            Uri.parse("https://maps.google.com/maps?daddr=$specifiedParts")
                        Opal.ctx!!.startActivity(mapIntent)
                    } catch (e: ActivityNotFoundException) {
                        restartApp()
                    }
                    pushAction.handled = true
                }
                actionScheme == "spotify" -> {
                    Logger.internal().d(TAG, "actionSpotify: ${specifiedParts!!}")
                    try {
                        val intentSpotify = Intent(Intent.ACTION_VIEW)
                        // The value must already be a full URI; if no app handles it, the store
                        // page for a fixed package id opens instead of a restart.
                        intentSpotify.data = Uri.parse(specifiedParts)
                        intentSpotify.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        Opal.ctx!!.startActivity(intentSpotify)
                    } catch (e: ActivityNotFoundException) {
                        openGooglePlay("com.spotify.mobile.android.ui")
                    }
                    pushAction.handled = true
                }
                actionScheme == "youtube" -> {
                    Logger.internal().d(TAG, "actionYouTube: ${specifiedParts!!}")
                    try {
                        val youtubeIntent = Intent(Intent.ACTION_VIEW)
                        youtubeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The value is used as the video id of a watch link.
                        youtubeIntent.data =
                            Uri.parse("https://www.youtube.com/watch?v=$specifiedParts")
                        Opal.ctx!!.startActivity(youtubeIntent)
                    } catch (e: ActivityNotFoundException) {
                        restartApp()
                    }
                    pushAction.handled = true
                }
                actionScheme == "imdb" -> {
                    Logger.internal().d(TAG, "actionIMDB: ${specifiedParts!!}")
                    try {
                        val imdbIntent = Intent(Intent.ACTION_VIEW)
                        imdbIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // As with spotify, the value is opened unchanged, with a store page
                        // fallback.
                        imdbIntent.data = Uri.parse(specifiedParts)
                        Opal.ctx!!.startActivity(imdbIntent)
                    } catch (e: ActivityNotFoundException) {
                        openGooglePlay("com.imdb.mobile")
                    }
                    pushAction.handled = true
                }
                actionScheme == "anchor" -> {
                    Logger.internal().d(TAG, "actionAnchor: ${specifiedParts!!}")
                    // Anchors are only logged and left unhandled, so the caller deals with them.
                    pushAction.handled = false
                }
                // The app's own deep link scheme is "OP" plus its application key; it and any
                // unknown scheme both go to openDeepLink, but only the unknown-scheme branch
                // catches exceptions and reports unhandled.
                actionScheme == "OP${TBOpalManager.instance.currentApplication.applicationKey}" -> {
                    openDeepLink(actionScheme, specifiedParts)
                    pushAction.handled = true
                }
                else -> {
                    try {
                        openDeepLink(actionScheme, specifiedParts)
                        pushAction.handled = true
                    } catch (e: Exception) {
                        pushAction.handled = false
                    }
                }
            }
            return pushAction
        }
        return null
    }

    /**
     * Always adds NEW_TASK because the start goes through Opal.ctx; outside the inbox the target
     * is also single-top and kept out of recents.
     */
    private fun launchActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!fromInbox) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        // A current-time action makes each launched Intent differ by action from earlier ones, so
        // Intent equality never treats two launches as the same Intent.
        intent.action = System.currentTimeMillis().toString()
        intent.putExtra("notification_id", campaignId)
        intent.putExtra("user", user)
        Opal.ctx!!.startActivity(intent)
    }

    /**
     * A non-empty url retargets the given Intent, which must be non-null, at the rich message
     * activity with url and origin. An empty url ignores that Intent and returns the app launch
     * Intent for notification origins, otherwise null.
     */
    private fun prepareIntent(intent: Intent?, url: String?): Intent? {
        return if (!UtilitiesHelper.isEmpty(url)) {
            intent!!.setClass(
                Opal.ctx!!,
                OpalRichPushMessageActivity::class.java
            )
            intent.putExtra("url", url)
            intent.putExtra("origin", origin)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        } else {
            if (origin !== CampaignOrigin.NOTIFICATION) {
                return null
            }
            Opal.ctx!!.packageManager.getLaunchIntentForPackage(Opal.ctx!!.packageName)
        }
    }

    private fun openDeepLink(schema: String, path: String?) {
        Logger.internal().d(TAG, "actionDeepLink: ${path!!}")
        try {
            launchIntent?.action = Intent.ACTION_VIEW
            launchIntent?.data = Uri.parse("$schema://deeplink/$path")
            // NEW_TASK is needed only when starting from a non-Activity context; a null context
            // skips the start without error.
            if (context != null && context !is Activity) {
                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(launchIntent)
        } catch (e: Exception) {
            restartApp()
        }
    }

    private fun openGooglePlay(appId: String?) {
        Logger.internal().d(TAG, "actionGooglePlay: ${appId!!}")
        try {
            val intentPlay = Intent(Intent.ACTION_VIEW)
            intentPlay.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentPlay.data = Uri.parse("market://details?id=$appId")
            Opal.ctx!!.startActivity(intentPlay)
        } catch (e: ActivityNotFoundException) {
            restartApp()
        }
    }

    @Keep
    companion object {
        private val TAG = ActionHandler::class.java.simpleName
        /**
         * Keeps the getter named getALLOWED_ACTION_TYPES for Java callers.
         */
        @get: JvmName("getALLOWED_ACTION_TYPES")
        val ALLOWED_ACTION_TYPES = ArrayList<Int>()
        val ACTIONABLE_TYPES = ArrayList<Int>()

        /**
         * Filled once when the companion loads: allowed types are 1 to 4, actionable types 2 to 4.
         */
        init {
            ALLOWED_ACTION_TYPES.add(1)
            ALLOWED_ACTION_TYPES.add(2)
            ALLOWED_ACTION_TYPES.add(3)
            ALLOWED_ACTION_TYPES.add(4)
            ACTIONABLE_TYPES.add(2)
            ACTIONABLE_TYPES.add(3)
            ACTIONABLE_TYPES.add(4)
        }
    }
}
