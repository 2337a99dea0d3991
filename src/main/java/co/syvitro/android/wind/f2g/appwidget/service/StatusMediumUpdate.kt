/*
 * Renders one medium-size status home-screen widget for the account saved in that widget's
 * configuration. Callers construct it with a widget id and call enqueueWork. That call either
 * redraws from the cached status or shows a loading view and starts a network request with this
 * object as the listener. onSuccess and onError then redraw the widget using the widget id and
 * username carried in the response. Every redraw builds a fresh RemoteViews from a layout and
 * hands it to AppWidgetManager.updateAppWidget, which replaces whatever the widget showed before.
 */
package co.syvitro.android.wind.f2g.appwidget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.activity.MainActivity
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper
import co.syvitro.android.wind.f2g.appwidget.WidgetJobManager
import co.syvitro.android.wind.f2g.appwidget.activity.StatusMediumWidgetConfigurationActivity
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

class StatusMediumUpdate(c: Context?, widgetId: Int) : ResponseListener {

    @JvmField
    val TAG = StatusMediumUpdate::class.java.simpleName

    /**
     * Localized context used for every string, resource and PendingIntent built here; it is
     * dereferenced with !! throughout, so it must be set before any build method runs.
     */
    @JvmField
    var context: Context? = null
    @JvmField
    var manager: AppWidgetManager? = null

    /**
     * -1 is the "no widget" marker; enqueueWork renders nothing while it holds.
     */
    @JvmField
    var widgetId = -1
    /**
     * Username taken from the widget's saved configuration; null or empty means the widget was
     * never bound to an account.
     */
    @JvmField
    var widgetAccount: String? = null

    init {
        // Strings shown on the widget come from this localized context, while the manager and the
        // saved account are read through the raw context passed in.
        context = AppWidgetHelper.getLocalizedContext(c)
        manager = AppWidgetManager.getInstance(c)
        this.widgetId = widgetId
        widgetAccount = AppWidgetHelper.getAppwidgetAccountConfiguration(c, widgetId)
    }

    /**
     * When onlyImage is true, the cached status is drawn whatever its age and without the image
     * cache, and no request is made. Otherwise cached data is used when offline or fresh, and a
     * fetch starts only when online with a missing or stale status.
     */
    fun enqueueWork(onlyImage: Boolean) {
        // Re-read here so later updates go through a manager obtained from the same localized
        // context that builds the views.
        manager = AppWidgetManager.getInstance(context)

        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "onStart")
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Starting service for widgetId: $widgetId for account: $widgetAccount")

        if (widgetId == -1) {
            LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "appWidgetId is -1. Return.")
            return
        } else if (TextUtils.isEmpty(widgetAccount)) {
            LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "mAccount is empty. Return.")
            // An unconfigured widget gets the "account required" layout, whose settings button
            // opens the configuration screen.
            showAccountContent(widgetId)
            return
        } else {
            val user = UserHelper.getUserWithUsername(context, widgetAccount)
            // The configured account may have been removed from the app since the widget was set
            // up, so this falls back to the account prompt too.
            if (user == null) {
                showAccountContent(widgetId)
                return
            }
            if (onlyImage) {
                val status = UserHelper.getLatestStatus(context, user)
                if (status != null) {
                    showCurrentStatusContent(user, widgetId, status)
                } else {
                    showAccountContent(widgetId)
                }
            } else {
                LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "mCurrent is empty. Show first item")

                // Check if device is online
                if (!WidgetJobManager.getInstance(context).isOnline) {
                    showPreviousStatusContent(user, widgetId)
                } else {
                    val status = UserHelper.getLatestStatus(context, user)
                    val currentTimeMillis = System.currentTimeMillis()
                    // Refetch when there is no cached status or it is older than 15 minutes
                    if (status == null ||
                            currentTimeMillis - status.widgetUpdateDate > 900000L) {
                        fetchLoginData(user, widgetId)
                    } else {
                        showPreviousStatusContent(user, widgetId)
                    }
                }
            }
        }
    }

    /**
     * Shared base for the loading and status views: the status layout, the profile image, and the
     * settings and refresh button images. Click handling for settings and refresh is attached only
     * by buildStatusUpdate, so the loading view leaves those buttons inert.
     */
    private fun initRemoteViews(user: User, widgetId: Int, useImageCache: Boolean): RemoteViews {
        val contentIntent = getActivityIntent(user, widgetId)
        val contentView = RemoteViews(context!!.packageName, R.layout.widget_status_medium)
        // The loader receives the target widget ids alongside the views and the logo view id, so
        // the image can be applied to this widget.
        val targetWidgetForImageCallback = intArrayOf(widgetId)

        ImageProvider.loadProfileImageRemote(
                context!!,
                user,
                R.drawable.img_profile_default,
                contentView,
                R.id.widget_status_medium_logo,
                targetWidgetForImageCallback,
                useImageCache)

        contentView.setOnClickPendingIntent(R.id.widget_status_medium_logo, contentIntent)

        contentView.setImageViewResource(
                R.id.widget_status_medium_settings,
                R.drawable.btn_settings)

        contentView.setImageViewResource(
                R.id.widget_status_medium_refresh,
                R.drawable.btn_refresh)

        return contentView
    }

    /**
     * Loading state: the refresh button is hidden so it cannot be pressed again while a request
     * runs.
     */
    private fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "buildLoadingUpdate")
        val views = initRemoteViews(user, widgetId, true)

        views.setViewVisibility(R.id.widget_status_medium_refresh, View.INVISIBLE)

        // A max and progress of 0 with indeterminate set gives a spinner rather than a bar.
        views.setProgressBar(
                R.id.widget_status_medium_loading, 0, 0, true)
        views.setViewVisibility(R.id.widget_status_medium_loading_layout, View.VISIBLE)

        return views
    }

    /**
     * Builds the full balance view; it reverses the loading state by hiding the loading layout and
     * showing the refresh button. Header, content, status area and date all open the same
     * main-activity intent.
     */
    private fun buildStatusUpdate(user: User, widgetId: Int, status: Status?, useImageCache: Boolean): RemoteViews {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "buildUpdate")
        val views = initRemoteViews(user, widgetId, useImageCache)
        val pendingIntent = getActivityIntent(user, widgetId)

        views.setOnClickPendingIntent(R.id.widget_status_medium_settings, getSettingsIntent(widgetId))
        views.setViewVisibility(R.id.widget_status_medium_loading_layout, View.INVISIBLE)
        views.setOnClickPendingIntent(R.id.widget_status_medium_refresh, getRefreshIntent(widgetId))

        views.setViewVisibility(R.id.widget_status_medium_refresh, View.VISIBLE)
        views.setTextViewText(R.id.widget_status_medium_user, user.title)
        views.setTextViewText(R.id.widget_status_medium_msisdn, user.subtitle)

        views.setOnClickPendingIntent(R.id.widget_status_medium_user, pendingIntent)

        views.setOnClickPendingIntent(R.id.widget_status_medium_content, pendingIntent)
        views.setOnClickPendingIntent(R.id.statusL, pendingIntent)

        views.setOnClickPendingIntent(R.id.widget_status_medium_date, pendingIntent)

        if (status != null) {
            LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Status != null widgetId: $widgetId")

            // Status data
            val noBalanceText = status.basketBalance
            // When the value is null the title keeps whatever the layout defines.
            if (noBalanceText != null) {
                views.setTextViewText(R.id.widget_status_medium_title, noBalanceText)
                views.setOnClickPendingIntent(R.id.widget_status_medium_title, pendingIntent)
            }

            // Pattern example: day/month/year, then a literal " | ", then 24-hour time with
            // seconds. Locale.US keeps the digits Western regardless of the device language.
            val format = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
            // widgetUpdateDate is epoch milliseconds, the same value used in the 15-minute age
            // check.
            views.setTextViewText(R.id.widget_status_medium_date, format.format(status.widgetUpdateDate))

            // Only an explicit false shows the formatted amount. A null summary, list, entry or
            // flag makes the comparison false, and that case also shows the unlimited symbol.
            val call1Text = if (status.balanceSummary?.voice?.first()?.unlimited == false) {
                status.balanceSummary?.voice?.first()?.formattedValue
            } else {
                context!!.getString(R.string.unlimited_symbol)
            }

            val call1SubText = status.balanceSummary?.voice?.first()?.destination

            // Slot two reads the last entry; with a one-entry list, both call slots show that same
            // entry.
            val call2Text = if (status.balanceSummary?.voice?.last()?.unlimited == false) {
                status.balanceSummary?.voice?.last()?.formattedValue
            } else {
                context!!.getString(R.string.unlimited_symbol)
            }

            val call2SubText = status.balanceSummary?.voice?.last()?.destination

            // SMS and data use customFormattedValue, while voice uses formattedValue.
            val sms1Text = if (status.balanceSummary?.sms?.first()?.unlimited == false) {
                status.balanceSummary?.sms?.first()?.customFormattedValue
            } else {
                context!!.getString(R.string.unlimited_symbol)
            }

            val sms1UnitText = status.balanceSummary?.sms?.first()?.unitOfMeasurementSymbol
            val sms1SubText = status.balanceSummary?.sms?.first()?.destination

            val sms2Text = if (status.balanceSummary?.sms?.last()?.unlimited == false) {
                status.balanceSummary?.sms?.last()?.customFormattedValue
            } else {
                context!!.getString(R.string.unlimited_symbol)
            }

            val sms2UnitText = status.balanceSummary?.sms?.last()?.unitOfMeasurementSymbol
            val sms2SubText = status.balanceSummary?.sms?.last()?.destination

            val data1Text = if (status.balanceSummary?.data?.first()?.unlimited == false) {
                status.balanceSummary?.data?.first()?.customFormattedValue
            } else {
                context!!.getString(R.string.unlimited_symbol)
            }

            val data1SubText = status.balanceSummary?.data?.first()?.destination

            views.setTextViewText(R.id.voiceTV, call1Text)
            views.setTextViewText(R.id.voiceSubTV, call1SubText)
            views.setTextViewText(R.id.voice1TV, call2Text)
            views.setTextViewText(R.id.voice1SubTV, call2SubText)

            views.setTextViewText(R.id.smsTV, sms1Text)
            views.setTextViewText(R.id.smsUnitTV, sms1UnitText)
            views.setTextViewText(R.id.smsSubTV, sms1SubText)
            views.setTextViewText(R.id.sms1TV, sms2Text)
            views.setTextViewText(R.id.sms1UnitTV, sms2UnitText)
            views.setTextViewText(R.id.sms1SubTV, sms2SubText)
            views.setTextViewText(R.id.mbTV, data1Text)
            views.setTextViewText(R.id.mbSubTV, data1SubText)
        } else {
            LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Status has no account")
            views.setViewVisibility(R.id.statusL, View.INVISIBLE)

            views.setTextViewText(
                    R.id.widget_status_medium_empty_view,
                    context!!.getString(R.string.widget_status_empty_accounts))

            views.setViewVisibility(R.id.widget_status_medium_empty_view, View.VISIBLE)
        }

        return views
    }

    /**
     * Message layout shown when no usable account or status exists; it carries only a logo, two
     * texts and a working settings button.
     */
    private fun buildAccountUpdate(widgetId: Int): RemoteViews {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "buildAccountUpdate")
        val views = getInitialRemoteViews(widgetId)

        views.setImageViewResource(
                R.id.widget_status_medium_message_logo,
                R.drawable.img_logo_widget_light)
        views.setTextViewText(
                R.id.widget_status_medium_message_title,
                context!!.getString(R.string.widget_status_account_required))
        views.setTextViewText(
                R.id.widget_status_medium_message_subtitle,
                context!!.getString(R.string.widget_status_account_required_more))

        return views
    }

    /**
     * Base for the message layout; the settings click is wired here because it is the only action
     * this layout offers.
     */
    private fun getInitialRemoteViews(widgetId: Int): RemoteViews {
        val contentView = RemoteViews(context!!.packageName, R.layout.widget_status_medium_message)
        contentView.setImageViewResource(
                R.id.widget_status_medium_message_settings,
                R.drawable.btn_settings)
        contentView.setOnClickPendingIntent(
                R.id.widget_status_medium_message_settings,
                getSettingsIntent(widgetId))

        return contentView
    }

    /**
     * Refresh goes through a proxy activity rather than a broadcast. The custom action tells that
     * activity which widget type to update, and SINGLE_TOP reuses the proxy if it is already on
     * top.
     */
    private fun getRefreshIntent(widgetId: Int): PendingIntent {
        val intent = Intent(context, WidgetProxyActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.action = "co.syvitro.android.wind.f2g.widget.status.medium.UPDATE"
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The request code is the widget id, so each widget keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and FLAG_IMMUTABLE stops
        // the launcher from altering it.
        val pendingIntent = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Building refresh intent with widgetId: $widgetId")

        return pendingIntent
    }

    private fun getSettingsIntent(widgetId: Int): PendingIntent {
        val intent = Intent(context, StatusMediumWidgetConfigurationActivity::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // The configuration activity reads this type extra alongside the widget id.
        intent.putExtra("appWidgetType", 2)
        val pendingIntent = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "Building settings intent with widgetId: $widgetId")

        return pendingIntent
    }

    /**
     * NEW_TASK is required to start an activity from outside an activity context, and CLEAR_TASK
     * makes the app open fresh. The account extra is added only for a known user.
     */
    private fun getActivityIntent(user: User?, widgetId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (user != null) {
            intent.putExtra("account_name", user.userName)
        }

        // The PendingIntent extras are not part of intent matching. Using the widget id as the
        // request code therefore keeps two widgets on different accounts from overwriting each
        // other's account_name through FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The loading view is pushed before the request so the user sees progress. The response
     * arrives asynchronously in onSuccess or onError on this object.
     */
    private fun fetchLoginData(user: User, widgetId: Int) {
        showLoadingContent(user, widgetId)

        // OTP accounts request the status directly; other accounts log in again with their stored
        // credentials and get the status from that call.
        if (user.isOTP) {
            RequestManager.getInstance().getStatusWidget(context, user, widgetId, this)
        } else {
            RequestManager.getInstance().loginWithStatus(
                    context,
                    user.userName,
                    user.decryptedPassword,
                    true,
                    widgetId,
                    this)
        }
    }

    private fun showLoadingContent(user: User, widgetId: Int) {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showLoadingContent")
        val views = buildLoadingUpdate(user, widgetId)
        manager!!.updateAppWidget(widgetId, views)
    }

    private fun showAccountContent(widgetId: Int) {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showLoginContent")
        val views = buildAccountUpdate(widgetId)
        manager!!.updateAppWidget(widgetId, views)
    }

    private fun showCurrentStatusContent(user: User, widgetId: Int, status: Status) {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showCurrentStatusContent")
        val views = buildStatusUpdate(user, widgetId, status, false)
        manager!!.updateAppWidget(widgetId, views)
    }

    /**
     * Redraws from stored data with the image cache on; without a stored status it falls back to
     * the account prompt.
     */
    private fun showPreviousStatusContent(user: User, widgetId: Int) {
        LogHelper.with(StatusMediumUpdate::class.java).e(TAG, "showPreviousStatusContent")
        val status = getLatestStatus(user)

        if (status == null) {
            showAccountContent(widgetId)
            return
        }

        val views = buildStatusUpdate(user, widgetId, status, true)
        manager!!.updateAppWidget(widgetId, views)
    }

    private fun getLatestStatus(user: User): Status? = UserHelper.getLatestStatus(context, user)

    /**
     * Only UserStatus responses with a widget id above -1 and a non-empty username update
     * anything; all others are ignored. The widget id comes from the response, not from this
     * object's field.
     */
    override fun onSuccess(model: WModel?) {
        if (model is UserStatus) {
            val userStatus = model
            if (userStatus.widgetId > -1 && !UtilitiesHelper.isEmpty(userStatus.username)) {
                val user = UserHelper.getUserWithUsername(context, userStatus.username)
                if (user != null) {
                    // A successful response without a status still shows the last stored status,
                    // if any.
                    if (userStatus.status != null) {
                        showCurrentStatusContent(user, userStatus.widgetId, userStatus.status!!)
                    } else {
                        showPreviousStatusContent(user, userStatus.widgetId)
                    }
                } else {
                    showAccountContent(userStatus.widgetId)
                }
            }
        }
    }

    /**
     * A failed request shows the last stored status for the user named in the error, so the widget
     * keeps its previous data instead of going blank.
     */
    override fun onError(error: WError?) {
        if (error != null && error.widgetId > -1 && !UtilitiesHelper.isEmpty(error.username)) {
            val user = UserHelper.getUserWithUsername(context, error.username)
            if (user != null) {
                showPreviousStatusContent(user, error.widgetId)
            } else {
                // The user named in the error no longer exists in the app, so the account prompt
                // is shown.
                showAccountContent(error.widgetId)
            }
        } else {
            showAccountContent(error!!.widgetId)
        }
    }
}
