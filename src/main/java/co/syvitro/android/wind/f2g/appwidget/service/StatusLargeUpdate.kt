/*
 * Renders one large status home-screen widget as Android RemoteViews and pushes each result
 * through AppWidgetManager. enqueueWork chooses between an account-required message, a cached
 * status and a network refresh; a refresh first shows a loading layout, then sends a request with
 * this object as the ResponseListener. onSuccess and onError draw the result, falling back to the
 * stored status or the account message. All paths share the localized context, the widget manager
 * and the account resolved once in the constructor. A refresh is skipped when the stored status is
 * under fifteen minutes old.
 */
package co.syvitro.android.wind.f2g.appwidget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.activity.MainActivity
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper
import co.syvitro.android.wind.f2g.appwidget.WidgetJobManager
import co.syvitro.android.wind.f2g.appwidget.activity.StatusLargeWidgetConfigurationActivity
import co.syvitro.android.wind.f2g.appwidget.activity.WidgetProxyActivity
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.io.network.ResponseListener
import co.syvitro.android.wind.f2g.model.Status
import co.syvitro.android.wind.f2g.model.UserStatus
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.android.wind.f2g.util.helper.UserHelper
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the context, widget manager and configured account for one widget id, all resolved once at
 * construction. The response callbacks instead use the widget id and username carried by the
 * response.
 */
class StatusLargeUpdate(context: Context?, @JvmField val widgetId: Int) : ResponseListener {
    @JvmField
    val context: Context = AppWidgetHelper.getLocalizedContext(context)
    @JvmField
    val manager: AppWidgetManager = AppWidgetManager.getInstance(context)
    @JvmField
    val widgetAccount: String? = AppWidgetHelper.getAppwidgetAccountConfiguration(context, widgetId)

    /**
     * Entry point for a widget refresh. onlyImage redraws from the stored status without any
     * network call. Otherwise, an offline state or a recent stored status keeps the cached view,
     * and anything else starts fetchLoginData.
     */
    fun enqueueWork(onlyImage: Boolean) {
        LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "Starting service for widgetId: $widgetId for account: $widgetAccount")

        // A widget id of -1 cannot be drawn, so nothing is pushed to any widget.
        if (widgetId == -1) {
            LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "appWidgetId is -1. Return.")
            return
        }

        // No account is configured for this widget, so the account-required message is shown.
        if (TextUtils.isEmpty(widgetAccount)) {
            showAccountContent(widgetId)
            LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "mAccount is empty. Return.")
            return
        }

        val user = UserHelper.getUserWithUsername(context, widgetAccount)
        if (user == null) {
            LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "User not found, showing login layout")
            showAccountContent(widgetId)
            return
        }

        if (onlyImage) {
            LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "Update image only")
            val status = UserHelper.getLatestStatus(context, user)
            // An image-only refresh requires a status already stored for this user. If there is
            // none, the account layout is shown instead.
            if (status == null) {
                showAccountContent(widgetId)
            } else {
                showCurrentStatusContent(user, widgetId, status)
            }
        } else {
            // While offline, no request is made and the stored status is redrawn.
            if (!WidgetJobManager.getInstance(context).isOnline) {
                LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "OFFLINE: showing local cached status")
                showPreviousStatusContent(user, widgetId)
            } else {
                val status = UserHelper.getLatestStatus(context, user)
                // This is the throttle. A status stored 10 minutes ago gives 600000 ms, which is
                // at most 900000 ms, so the cache is reused. At 16 minutes it gives 960000 ms and
                // a request goes out. A null status always leads to a request.
                if (status != null && System.currentTimeMillis() - status.widgetUpdateDate <= DateUtils.MINUTE_IN_MILLIS * 15) {
                    LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "TOO EARLY: showing local cached status")
                    showPreviousStatusContent(user, widgetId)
                } else {
                    LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "Login + status request")
                    fetchLoginData(user, widgetId)
                }
            }
        }
    }

    /**
     * Builds the shared base layout and loads the profile image into the logo, for this single
     * widget id. Only the logo gets a click action here. The settings and refresh icons are set,
     * but only buildStatusUpdate makes them clickable.
     */
    fun initRemoteViews(user: User, appWidgetId: Int, useImageCache: Boolean): RemoteViews {
        val activityIntent = getActivityIntent(user, appWidgetId)
        val rv = RemoteViews(context.packageName, R.layout.widget_status_large)
        val appWidgetIds = intArrayOf(appWidgetId)
        ImageProvider.loadProfileImageRemote(context, user, R.drawable.img_profile_default, rv, R.id.widget_status_large_logo, appWidgetIds, useImageCache)
        rv.setOnClickPendingIntent(R.id.widget_status_large_logo, activityIntent)
        rv.setImageViewResource(R.id.widget_status_large_settings, R.drawable.btn_settings)
        rv.setImageViewResource(R.id.widget_status_large_refresh, R.drawable.btn_refresh)
        return rv
    }

    /**
     * While loading, the refresh button is hidden and an indeterminate progress bar is shown.
     * Settings has no click action in this state.
     */
    fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "buildLoadingUpdate")
        val rv = initRemoteViews(user, widgetId, true)
        rv.setViewVisibility(R.id.widget_status_large_refresh, View.INVISIBLE)
        rv.setProgressBar(R.id.widget_status_large_loading, 0, 0, true)
        rv.setViewVisibility(R.id.widget_status_large_loading_layout, View.VISIBLE)
        return rv
    }

    /**
     * Fills the status layout with user texts, click actions and either the balance list or the
     * empty message. A null status, or all three balance buckets empty, leads to
     * buildEmptyAccountsUpdate.
     */
    fun buildStatusUpdate(user: User, widgetId: Int, status: Status?, useImageCache: Boolean): RemoteViews {
        LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "buildStatusUpdate")
        var rv = initRemoteViews(user, widgetId, useImageCache)
        val activityIntent = getActivityIntent(user, widgetId)
        rv.setOnClickPendingIntent(R.id.widget_status_large_settings, getSettingsIntent(widgetId))
        rv.setViewVisibility(R.id.widget_status_large_loading_layout, View.INVISIBLE)
        rv.setOnClickPendingIntent(R.id.widget_status_large_refresh, getRefreshIntent(widgetId))
        rv.setViewVisibility(R.id.widget_status_large_refresh, View.VISIBLE)
        rv.setTextViewText(R.id.widget_status_large_user, user.title)
        rv.setTextViewText(R.id.widget_status_large_msisdn, user.subtitle)
        rv.setOnClickPendingIntent(R.id.widget_status_large_user, activityIntent)
        rv.setOnClickPendingIntent(R.id.widget_status_large_content, activityIntent)
        rv.setOnClickPendingIntent(R.id.widget_status_large_date, activityIntent)
        if (status != null) {
            // A null basket balance leaves the title text and its click action unset.
            if (status.basketBalance != null) {
                rv.setTextViewText(R.id.widget_status_large_title, status.basketBalance)
                rv.setOnClickPendingIntent(R.id.widget_status_large_title, activityIntent)
            }
            // The quoted ' | ' is a literal separator between the day/month/year part and the
            // 24-hour time part.
            val sdf = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
            rv.setTextViewText(R.id.widget_status_large_date, sdf.format(status.widgetUpdateDate))
            val voice = status.balanceDetails?.voice
            val messaging = status.balanceDetails?.messaging
            val internet = status.balanceDetails?.internet
            // This is true only when all three buckets are non-null and empty. A null bucket
            // counts as non-empty. For example, empty voice, empty messaging and null internet
            // gives false, so the list is still shown.
            val isEmptyBucket = (voice?.isEmpty() ?: false) && (messaging?.isEmpty() ?: false) && (internet?.isEmpty() ?: false)
            if (!isEmptyBucket) {
                LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "Status != null widgetId: $widgetId")
                LogHelper.with(StatusLargeUpdate::class.java).v(TAG, "GET DATA widgetId: $widgetId")
                // Intent for the RemoteViewsService that supplies the list rows. It carries the
                // widget id and the account name.
                val intent = Intent(context, StatusLargeRemoteService::class.java)
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                intent.putExtra("appWidgetAcount", user.userName)
                // Intent.filterEquals ignores extras. Putting the intent's own URI, which includes
                // the extras, into its data makes the adapter intents of different widgets compare
                // as distinct. Without it, one adapter could be reused for every widget.
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                rv.setRemoteAdapter(R.id.widget_status_large_list_view, intent)
                rv.setViewVisibility(R.id.widget_status_large_list_view, View.VISIBLE)
                rv.setViewVisibility(R.id.widget_status_large_empty_view, View.GONE)
            } else {
                rv = buildEmptyAccountsUpdate(rv)
            }
        } else {
            rv = buildEmptyAccountsUpdate(rv)
        }
        return rv
    }

    /**
     * Changes the given RemoteViews in place and returns the same instance. The list is hidden and
     * the localized empty-accounts text is shown.
     */
    fun buildEmptyAccountsUpdate(updateViews: RemoteViews): RemoteViews {
        updateViews.setViewVisibility(R.id.widget_status_large_list_view, View.GONE)
        updateViews.setTextViewText(R.id.widget_status_large_empty_view, context.getString(R.string.widget_status_empty_accounts))
        updateViews.setViewVisibility(R.id.widget_status_large_empty_view, View.VISIBLE)
        return updateViews
    }

    /**
     * Builds the message layout that asks the user to configure an account. Only its settings
     * button is clickable.
     */
    fun buildAccountUpdate(widgetId: Int): RemoteViews {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "buildAccountUpdate")
        val rv = getInitialRemoteViews(widgetId)
        rv.setImageViewResource(R.id.widget_status_large_message_logo, R.drawable.img_logo_widget_light)
        rv.setTextViewText(R.id.widget_status_large_message_title, context.getString(R.string.widget_status_account_required))
        rv.setTextViewText(R.id.widget_status_large_message_subtitle, context.getString(R.string.widget_status_account_required_more))
        return rv
    }

    /**
     * Base of the message layout, used when no status layout can be drawn. It has a settings
     * button that opens the configuration activity.
     */
    fun getInitialRemoteViews(widgetId: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_status_large_message)
        rv.setImageViewResource(R.id.widget_status_large_message_settings, R.drawable.btn_settings)
        rv.setOnClickPendingIntent(R.id.widget_status_large_message_settings, getSettingsIntent(widgetId))
        return rv
    }

    /**
     * The refresh tap goes through WidgetProxyActivity with a fixed action. Using the widget id as
     * request code gives each widget its own PendingIntent. FLAG_UPDATE_CURRENT replaces its
     * extras on rebuild.
     */
    fun getRefreshIntent(appWidgetId: Int): PendingIntent {
        val intent = Intent(context, WidgetProxyActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.action = "co.syvitro.android.wind.f2g.widget.status.large.UPDATE"
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pi = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "Building refresh intent with widgetId: $appWidgetId")
        return pi
    }

    /**
     * Opens the configuration activity for this widget id. It shares the request code with the
     * refresh and main-activity intents but stays distinct because the target component differs.
     */
    fun getSettingsIntent(appWidgetId: Int): PendingIntent {
        val intent = Intent(context, StatusLargeWidgetConfigurationActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra("appWidgetType", 3)
        val pi = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "Building settings intent with widgetId: $appWidgetId")
        return pi
    }

    /**
     * Opens MainActivity in a cleared new task. When a user is given, the account name is passed
     * so the app can select that account.
     */
    fun getActivityIntent(user: User?, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (user != null) {
            intent.putExtra("account_name", user.userName)
        }
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The loading layout is pushed before the request starts, so the widget shows progress until a
     * callback replaces it. OTP users get a status-only request; others log in with the stored
     * password and ask for status in the same call.
     */
    fun fetchLoginData(user: User, appWidgetId: Int) {
        showLoadingContent(user, appWidgetId)
        if (user.isOTP) {
            RequestManager.getInstance().getStatusWidget(context, user, appWidgetId, this)
        } else {
            RequestManager.getInstance().loginWithStatus(context, user.userName, user.decryptedPassword, true, appWidgetId, this)
        }
    }

    /**
     * Pushes the loading layout to the widget right away.
     */
    fun showLoadingContent(user: User, widgetId: Int) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showLoadingContent")
        val rv = buildLoadingUpdate(user, widgetId)
        manager.updateAppWidget(widgetId, rv)
    }

    /**
     * Pushes the account-required message layout for the given widget id.
     */
    fun showAccountContent(widgetId: Int) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showLoginContent")
        val rv = buildAccountUpdate(widgetId)
        manager.updateAppWidget(widgetId, rv)
    }

    /**
     * Called with a freshly received or explicitly requested status.
     * notifyAppWidgetViewDataChanged makes the list service reload its rows, so the balance list
     * matches the new status.
     */
    fun showCurrentStatusContent(user: User, widgetId: Int, status: Status) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showCurrentStatusContent")
        // in this case we want to skip the cache timer in order to show the current image
        val rv = buildStatusUpdate(user, widgetId, status, false)
        manager.updateAppWidget(widgetId, rv)
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_status_large_list_view)
    }

    /**
     * Reads the stored status again rather than taking one as a parameter. When none exists, the
     * account-required message is shown instead.
     */
    fun showPreviousStatusContent(user: User, widgetId: Int) {
        LogHelper.with(StatusLargeUpdate::class.java).e(TAG, "showPreviousStatusContent")
        val status = getLatestStatus(user)
        if (status == null) {
            showAccountContent(widgetId)
            return
        }
        // Unlike showCurrentStatusContent, this allows the cached profile image.
        val rv = buildStatusUpdate(user, widgetId, status, true)
        manager.updateAppWidget(widgetId, rv)
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_status_large_list_view)
    }

    fun getLatestStatus(user: User): Status? {
        return UserHelper.getLatestStatus(context, user)
    }

    /**
     * Models that are not UserStatus are ignored. A response with widget id -1 or an empty
     * username also draws nothing, so the widget keeps its loading layout.
     */
    override fun onSuccess(model: WModel) {
        if (model is UserStatus) {
            val widgetId = model.widgetId
            val username = model.username
            if (widgetId > -1 && !UtilitiesHelper.isEmpty(username)) {
                val user = UserHelper.getUserWithUsername(context, username)
                if (user != null) {
                    val status = model.status
                    // A successful response without a status falls back to the stored one.
                    if (status != null) {
                        showCurrentStatusContent(user, widgetId, status)
                    } else {
                        showPreviousStatusContent(user, widgetId)
                    }
                } else {
                    showAccountContent(widgetId)
                }
            }
        }
    }

    /**
     * Any request failure tries to redraw the stored status for the user named in the error.
     * Without a usable id and username, the account layout is requested for whatever id the error
     * carries.
     */
    override fun onError(error: WError) {
        if (error.widgetId > -1 && !UtilitiesHelper.isEmpty(error.username)) {
            val user = UserHelper.getUserWithUsername(context, error.username)
            if (user != null) {
                showPreviousStatusContent(user, error.widgetId)
            } else {
                showAccountContent(error.widgetId)
            }
        } else {
            showAccountContent(error.widgetId)
        }
    }

    /**
     * Log tag, the simple class name, used by every log call here.
     */
    companion object {
        @JvmField
        val TAG: String = StatusLargeUpdate::class.java.simpleName
    }
}
