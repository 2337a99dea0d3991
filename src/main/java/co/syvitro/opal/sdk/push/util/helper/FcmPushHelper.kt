/*
 * Switches push messaging on or off for a PushGateway through PushRequestManager.
 * disablePushMessaging acts only on a registered gateway. enablePushMessaging either forces the
 * server state to match the gateway's shouldReceivePushMessages, or, when not forced, schedules an
 * FCM token job if the stored token asks for one and enables push if the gateway still needs
 * registration.
 */
package co.syvitro.opal.sdk.push.util.helper

import androidx.annotation.Keep

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.PushGateway
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.job.TBOpalFCMRegistrationJob
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.util.helper.Logger

class FcmPushHelper {
    @Keep
    companion object {
        val TAG = FcmPushHelper::class.java.simpleName

        private fun disablePushMessagingInOpal(pushGateway: PushGateway) {
            Logger.internal().e(TAG, "disablePushMessagingInOpal")
            PushRequestManager.getInstance().disablePush(pushGateway)
        }

        private fun enablePushMessagingInOpal(pushGateway: PushGateway) {
            Logger.internal().e(TAG, "enablePushMessagingInOpal")
            PushRequestManager.getInstance().enablePush(pushGateway)
        }

        /**
         * A null or unregistered gateway is only logged and nothing is sent.
         */
        @Throws(TBOpalException::class)
        fun disablePushMessaging(pushGateway: PushGateway?) {
            Logger.internal().d(TAG, "disablePushMessaging")
            if (pushGateway != null && pushGateway.isRegistered) {
                disablePushMessagingInOpal(pushGateway)
            } else {
                Logger.internal().d(TAG, "!isRegistered()")
            }
        }

        /**
         * A null gateway does nothing; force true can also disable push, while force false only
         * ever enables it.
         */
        fun enablePushMessaging(pushGateway: PushGateway?, force: Boolean) {
            Logger.internal().d(TAG, "enablePushMessaging")
            if (pushGateway != null) {
                val messagingToken = TBOpalManager.instance.currentApplication.messagingToken
                if (force) {
                    if (pushGateway.shouldReceivePushMessages()) {
                        enablePushMessagingInOpal(pushGateway)
                    } else {
                        disablePushMessagingInOpal(pushGateway)
                    }
                } else {
                    // The token job is scheduled separately from the registration check below,
                    // which can still enable push in the same call.
                    if (messagingToken != null && messagingToken.shouldRequestFCMToken()) {
                        Logger.internal().d(TAG, "shouldRequestFCMToken")
                        TBOpalFCMRegistrationJob.scheduleJob(Opal.ctx!!)
                    }
                    if (pushGateway.shouldRegisterForPushMessagingInOpal()) {
                        Logger.internal().d(TAG, "shouldRegisterForPushMessagingInOpal")
                        enablePushMessagingInOpal(pushGateway)
                    }
                }
            }
        }
    }
}
