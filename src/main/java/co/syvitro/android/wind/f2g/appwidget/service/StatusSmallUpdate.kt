/*
 * Redraws one home-screen widget that shows an account's status. It chooses between an
 * account-required message, a loading spinner, a stored status, or a new network request.
 * enqueueWork is the entry point: it looks up the account configured for the widget and either
 * draws stored data or calls fetchLoginData. fetchLoginData shows the spinner and registers this
 * object as the ResponseListener, so onSuccess or onError draws the final view later. The build
 * methods assemble RemoteViews, and each show method pushes its result through
 * AppWidgetManager.updateAppWidget.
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
import co.syvitro.android.wind.f2g.appwidget.activity.StatusSmallWidgetConfigurationActivity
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

class StatusSmallUpdate(mContext: Context?, private val widgetId: Int) : ResponseListener {

	companion object {
		private val TAG = StatusSmallUpdate::class.java.simpleName
	}

	private val context: Context = AppWidgetHelper.getLocalizedContext(mContext)
	private val manager: AppWidgetManager = AppWidgetManager.getInstance(mContext)
	/**
	 * Read once at construction, so later account changes for this widget are not seen by this
	 * instance. A null or empty value is treated as unconfigured in enqueueWork.
	 */
	private val widgetAccount: String? = AppWidgetHelper.getAppwidgetAccountConfiguration(mContext, this.widgetId)

	/**
	 * When updateImage is true, the stored status is drawn at once with the image cache off, and
	 * there is no network call. Otherwise the widget shows stored data when offline or when the
	 * stored status is recent, and fetches fresh data in every other case.
	 */
	fun enqueueWork(updateImage: Boolean) {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "Starting service for widgetId: " + widgetId + " for account: " + widgetAccount)

		// -1 is treated as an invalid id, and the widget is left untouched.
		if (widgetId == -1) {
			LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "appWidgetId is -1. Return.")
			return
		}

		if (TextUtils.isEmpty(widgetAccount)) {
			showAccountContent(this.widgetId)
			LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "mAccount is empty. Return.")
			return
		}

		// The configured name may match no stored user, for example after the account is removed.
		// Both that case and a missing status fall back to the account-required layout.
		val user: User? = UserHelper.getUserWithUsername(context, widgetAccount)
		if (user == null) {
			showAccountContent(this.widgetId)
			return
		}
		if (updateImage) {
			val latestStatus: Status? = UserHelper.getLatestStatus(context, user)
			if (latestStatus == null) {
				showAccountContent(this.widgetId)
				return
			}
			showCurrentStatusContent(user, this.widgetId, latestStatus)
			return
		}

		val widgetJobManager: WidgetJobManager = WidgetJobManager.getInstance(context)
		if (!widgetJobManager.isOnline) {
			showPreviousStatusContent(user, this.widgetId)
		} else {
			val latestStatus: Status? = UserHelper.getLatestStatus(context, user)
			// widgetUpdateDate is treated as epoch milliseconds. For example, 600000 ms elapsed is
			// within the 900000 ms limit, so the stored status is reused. 960000 ms elapsed is
			// over the limit, so a fetch starts.
			if (latestStatus != null && System.currentTimeMillis() - latestStatus.widgetUpdateDate <= 15 * 60 * 1000 /* 15 minutes */) {
				showPreviousStatusContent(user, this.widgetId)
				return
			}
			fetchLoginData(user, widgetId)
		}
	}

	/**
	 * Builds the shared status layout. The logo loads the profile image for this widget id and
	 * opens the main activity. The settings button opens configuration, and the refresh button
	 * goes to the proxy activity.
	 */
	private fun initRemoteViews(user: User, widgetId: Int, useImageCache: Boolean): RemoteViews {
		val pendingIntent: PendingIntent = getActivityIntent(user, widgetId)
		val remoteViews = RemoteViews(context.packageName, R.layout.widget_status_small)
		ImageProvider.loadProfileImageRemote(context, user, R.drawable.img_profile_default, remoteViews, R.id.widget_status_small_logo, intArrayOf(widgetId), useImageCache)
		remoteViews.setOnClickPendingIntent(R.id.widget_status_small_logo, pendingIntent)
		remoteViews.setImageViewResource(R.id.widget_status_small_settings, R.drawable.btn_settings)
		remoteViews.setOnClickPendingIntent(R.id.widget_status_small_settings, getSettingsIntent(widgetId))
		remoteViews.setImageViewResource(R.id.widget_status_small_refresh, R.drawable.btn_refresh)
		remoteViews.setOnClickPendingIntent(R.id.widget_status_small_refresh, getRefreshIntent(widgetId))
		return remoteViews
	}

	/**
	 * useCache is passed to the profile image loader. If basketBalance is null, the title keeps
	 * the layout's default text and gets no click action.
	 */
	private fun buildStatusUpdate(user: User, widgetId: Int, status: Status, useCache: Boolean): RemoteViews {
		val activityIntent: PendingIntent = getActivityIntent(user, widgetId)
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "buildUpdate: $widgetId")
		val remoteViews: RemoteViews = initRemoteViews(user, widgetId, useCache)
		remoteViews.setViewVisibility(R.id.widget_status_small_loading_layout, View.INVISIBLE)
		remoteViews.setViewVisibility(R.id.widget_status_small_refresh, View.VISIBLE)
		remoteViews.setTextViewText(R.id.widget_status_small_user, user.title)
		remoteViews.setTextViewText(R.id.widget_status_small_msisdn, user.subtitle)
		remoteViews.setOnClickPendingIntent(R.id.widget_status_small_user, activityIntent)
		if (status.basketBalance != null) {
			remoteViews.setTextViewText(R.id.widget_status_small_title, status.basketBalance)
			remoteViews.setOnClickPendingIntent(R.id.widget_status_small_title, activityIntent)
		}
		// Day/month/year, a literal " | ", then 24-hour time. Locale.US keeps the digits and
		// format fixed whatever the device locale is.
		val dateFormat = SimpleDateFormat("dd/MM/yyyy' | 'HH:mm:ss", Locale.US)
		remoteViews.setTextViewText(R.id.widget_status_small_date, dateFormat.format(status.widgetUpdateDate))
		remoteViews.setOnClickPendingIntent(R.id.widget_status_small_date, activityIntent)
		return remoteViews
	}

	/**
	 * Shows an indeterminate progress bar and hides the refresh button while the request is
	 * pending. Its profile image uses the cache.
	 */
	private fun buildLoadingUpdate(user: User, widgetId: Int): RemoteViews {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "buildLoadingUpdate")
		val remoteViews: RemoteViews = initRemoteViews(user, widgetId, true)
		remoteViews.setViewVisibility(R.id.widget_status_small_refresh, View.INVISIBLE)
		// max 0, progress 0, indeterminate true, so no real progress value is shown.
		remoteViews.setProgressBar(R.id.widget_status_small_loading, 0, 0, true)
		remoteViews.setViewVisibility(R.id.widget_status_small_loading_layout, View.VISIBLE)
		return remoteViews
	}

	private fun buildAccountUpdate(widgetId: Int): RemoteViews {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "buildAccountUpdate")
		val remoteViews: RemoteViews = getInitialRemoteViews(widgetId)
		remoteViews.setTextViewText(R.id.widget_status_small_message_title, context.getString(R.string.widget_status_account_required))
		return remoteViews
	}

	/**
	 * Uses a separate message layout in which only the settings button has a click action.
	 */
	private fun getInitialRemoteViews(widgetId: Int): RemoteViews {
		val remoteViews = RemoteViews(context.packageName, R.layout.widget_status_small_message)
		remoteViews.setImageViewResource(R.id.widget_status_small_message_logo, R.drawable.img_logo_widget_light)
		remoteViews.setImageViewResource(R.id.widget_status_small_message_settings, R.drawable.btn_settings)
		remoteViews.setOnClickPendingIntent(R.id.widget_status_small_message_settings, getSettingsIntent(widgetId))
		return remoteViews
	}

	/**
	 * Using widgetId as the request code keeps one PendingIntent per widget. FLAG_UPDATE_CURRENT
	 * replaces the extras of an existing match. The settings and activity intents use the same
	 * code but target other components, so they stay distinct.
	 */
	private fun getRefreshIntent(widgetId: Int): PendingIntent {
		val refreshIntent = Intent(context, WidgetProxyActivity::class.java)
		refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
		// The custom action lets WidgetProxyActivity tell this refresh apart from other launches.
		refreshIntent.action = "co.syvitro.android.wind.f2g.widget.status.small.UPDATE"
		refreshIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
		val pendingIntent = PendingIntent.getActivity(context, widgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "Building refresh intent with widgetId: $widgetId")
		return pendingIntent
	}

	private fun getSettingsIntent(widgetId: Int): PendingIntent {
		val settingsIntent = Intent(context, StatusSmallWidgetConfigurationActivity::class.java)
		settingsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
		// Passed through unchanged to the configuration activity.
		settingsIntent.putExtra("appWidgetType", 1)
		val pendingIntent = PendingIntent.getActivity(context, widgetId, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "Building settings intent with widgetId: $widgetId")
		return pendingIntent
	}

	private fun getActivityIntent(user: User?, widgetId: Int): PendingIntent {
		val activityIntent = Intent(context, MainActivity::class.java)
		// A launch from a widget needs NEW_TASK. CLEAR_TASK removes the activities already in the
		// task before MainActivity starts.
		activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		if (user != null) {
			activityIntent.putExtra("account_name", user.userName)
		}
		return PendingIntent.getActivity(context, widgetId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
	}

	/**
	 * The spinner is drawn before the request starts. The request carries widgetId and this
	 * listener, and the response models expose widgetId and username, which the callbacks read
	 * back.
	 */
	private fun fetchLoginData(user: User, widgetId: Int) {
		showLoadingContent(user, widgetId)

		// OTP accounts ask for the status directly. Other accounts log in with the decrypted
		// stored password and request the status in the same call.
		if (user.isOTP) {
			RequestManager.getInstance().getStatusWidget(context, user, widgetId, this)
		} else {
			RequestManager.getInstance().loginWithStatus(context, user.userName, user.getDecryptedPassword(), true, widgetId, this)
		}
	}

	private fun showLoadingContent(user: User, widgetId: Int) {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showLoadingContent")
		val remoteViews: RemoteViews = buildLoadingUpdate(user, widgetId)
		manager.updateAppWidget(widgetId, remoteViews)
	}

	private fun showAccountContent(widgetId: Int) {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showLoginContent")
		val remoteViews: RemoteViews = buildAccountUpdate(widgetId)
		manager.updateAppWidget(widgetId, remoteViews)
	}

	private fun showCurrentStatusContent(user: User, widgetId: Int, status: Status) {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showCurrentStatusContent")
		val remoteViews: RemoteViews = buildStatusUpdate(user, widgetId, status, false)
		manager.updateAppWidget(widgetId, remoteViews)
	}

	/**
	 * Reloads the stored status. If none exists, it shows the account-required layout instead of
	 * an empty status.
	 */
	private fun showPreviousStatusContent(user: User, widgetId: Int) {
		LogHelper.with(StatusSmallUpdate::class.java).e(TAG, "showPreviousStatusContent")
		val status: Status? = getLatestStatus(user)
		if (status == null) {
			showAccountContent(widgetId)
			return
		}
		val remoteViews: RemoteViews = buildStatusUpdate(user, widgetId, status, true)
		manager.updateAppWidget(widgetId, remoteViews)
	}

	private fun getLatestStatus(user: User): Status? {
		return UserHelper.getLatestStatus(context, user)
	}

	/**
	 * Targets the widget and user named in the response rather than this instance's fields. Models
	 * that are not UserStatus are ignored.
	 */
	override fun onSuccess(model: WModel) {
		if (model is UserStatus) {
			val status: UserStatus = model
			// A response with no valid widget id or no username makes no change to any widget.
			if (status.widgetId <= -1 || UtilitiesHelper.isEmpty(status.username)) {
				return
			}
			val user: User? = UserHelper.getUserWithUsername(context, status.username)
			if (user != null) {
				// A response that carries no status falls back to the stored one.
				if (status.status != null) {
					showCurrentStatusContent(user, status.widgetId, status.status)
				} else {
					showPreviousStatusContent(user, status.widgetId)
				}
			} else {
				showAccountContent(status.widgetId)
			}
		}
	}

	/**
	 * A failure without a valid widget id or username shows the account-required layout. A known
	 * user keeps the last stored status, and an unknown user gets the account-required layout.
	 */
	override fun onError(error: WError) {
		if (error.widgetId <= -1 || UtilitiesHelper.isEmpty(error.username)) {
			showAccountContent(error.widgetId)
			return
		}
		val user: User? = UserHelper.getUserWithUsername(context, error.username)
		if (user != null) {
			showPreviousStatusContent(user, error.widgetId)
		} else {
			showAccountContent(error.widgetId)
		}
	}
}
