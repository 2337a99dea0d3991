/*
 * Static push-messaging entry points, exposed to Java through @JvmStatic. init checks for a
 * conflicting class, then configures the shared PushKit with the sender id and initialization
 * mode. Enable, disable and the registration-status query are queued on TBOpalExecutor and do
 * their work off the calling thread, with status results posted back on the main looper. Smaller
 * helpers read the push extra string from an Intent, recognize OPAL messages in a RemoteMessage,
 * and set whether the rich push activity opens the app on dismiss.
 */
package co.syvitro.opal.sdk.push

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep

import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.push.model.TBOpalNotification
import co.syvitro.opal.sdk.push.rich.OpalRichPushMessageActivity
import co.syvitro.opal.sdk.util.Extensions
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.google.firebase.messaging.RemoteMessage

import op.DisablePushTask
import op.EnablePushTask

object OpalPush {
    @Keep
    internal val PUSH_EXTRA_DATA = "OP_PUSH_EXTRA_DATA"

    @Keep
    @JvmStatic
    fun disablePushMessaging() {
        val pushKit = PushKit.instance ?: return

        Logger.external().d("Disable Push Messaging")
        try {
            // The work runs in DisablePushTask on the executor. If submitting fails, the error is
            // logged as an initialization problem and nothing else happens.
            TBOpalExecutor.submit(TBOpalRunnable(PushKit.TAG, "disablePushMessaging", DisablePushTask(pushKit)))
        } catch (ex: Exception) {
            Logger.external().e("Disable Push Messaging", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }

    }

    @Keep
    @JvmStatic
    fun enablePushMessaging() {
        val pushKit = PushKit.instance ?: return

        Logger.external().d("Enable Push Messaging")
        try {
            // Mirrors disablePushMessaging, queuing EnablePushTask with the same kit.
            TBOpalExecutor.submit(TBOpalRunnable(PushKit.TAG, "enablePushMessaging", EnablePushTask(pushKit)))
        } catch (ex: Exception) {
            Logger.external().e("Enable Push Messaging", "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }

    }

    @Keep
    @JvmStatic
    fun getPushExtraData(intent: Intent?): String? {
        // Returns null when the intent is null or lacks the extra; otherwise returns the string
        // stored under PUSH_EXTRA_DATA.
        return intent?.takeIf { it.hasExtra(PUSH_EXTRA_DATA) }?.getStringExtra(PUSH_EXTRA_DATA)
    }

    @Keep
    @JvmOverloads
    @JvmStatic
    fun init(FCMSenderId: String, initialMode: InitializationMode = InitializationMode.ON): TBOpalKit? {
        try {
            // If this class loads, init throws a RuntimeException. The catch below handles only
            // ClassNotFoundException, so that exception is not caught here, and setup proceeds
            // only when the class is absent.
            Class.forName("co.syvitro.opal.sdk.push.util.helper.GCMHelper")
            throw RuntimeException("opal-push-FCM kit is not compatible with opal-push kit. Please migrate to FCM and remove opal-push module from your app dependencies.")
        } catch (e: ClassNotFoundException) {
            val context = Opal.ctx
            // Before Opal.ctx is set, or outside the main process, init returns null and leaves
            // PushKit unconfigured.
            if (context == null || !Extensions.isInMainProcess(context)) {
                return null
            }
            if (UtilitiesHelper.isNotEmpty(FCMSenderId)) {
                PushKit.instance!!.senderId = FCMSenderId
            } else {
                // A sender id that UtilitiesHelper treats as empty fails with NullPointerException
                // before the mode is stored.
                throw NullPointerException("senderId is null")
            }

            PushKit.instance!!.initializationMode = initialMode
            return PushKit.instance
        }

    }

    @Keep
    @JvmStatic
    fun isOpalNotification(remoteMessage: RemoteMessage?): Boolean {
        return if (remoteMessage != null) {
            // Decides from the message's data map alone; a null message is never an OPAL
            // notification.
            TBOpalNotification.isOpalNotification(remoteMessage.data)
        } else false
    }

    @Keep
    @JvmStatic
    @Throws(Exception::class)
    fun isRegisteredForPushMessaging(callback: PushMessagingStatusCallback?) {
        // Submission failures are not caught here and reach the caller, as declared by @Throws.
        TBOpalExecutor.submit(TBOpalRunnable("OpalPush", "isRegisteredForPushMessaging", RegistrationStatusTask(callback)))
    }

    private class RegistrationStatusTask constructor(private val callback: PushMessagingStatusCallback?) : Function0<Unit> {

        override fun invoke() {
            var isRegistered = false
            // The result stays false when the kit is unavailable, when there is no push gateway,
            // or when the current-application lookup throws TBOpalException.
            if (PushKit.instance!!.isAvailable) {
                try {
                    val pushGateway = TBOpalManager.instance.currentApplicationOrThrow.pushGateway
                    if (null != pushGateway) {
                        isRegistered = pushGateway.isRegistered
                    }
                } catch (e: TBOpalException) {
                    isRegistered = false
                }

            }

            notifyCallback(isRegistered)
        }

        private fun notifyCallback(isRegistered: Boolean) {
            // Posts to the main looper so the callback runs on the UI thread; with a null callback
            // the posted block does nothing.
            Handler(Looper.getMainLooper()).post { if (null != callback) callback.onStatusUpdate(isRegistered) }
        }
    }

    @Keep
    @JvmStatic
    fun openAppOnCampaignDismiss(shouldOpenApp: Boolean) {
        // Stored in a static field of the activity, so the setting applies to every later
        // dismissal until changed.
        OpalRichPushMessageActivity.openApp = shouldOpenApp
    }
}
