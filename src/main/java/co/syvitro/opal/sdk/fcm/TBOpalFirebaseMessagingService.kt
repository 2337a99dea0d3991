/*
 * Receives Firebase Cloud Messaging callbacks, initializes TBOpalManager with the application
 * context, then does the real work on TBOpalExecutor. Message data goes to the OPAL_PUSH kit's
 * showNotification. A new token is stored in the MessagingToken record and sent to the server only
 * when it differs from the stored value.
 */
package co.syvitro.opal.sdk.fcm

import co.syvitro.opal.sdk.database.MessagingToken
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class TBOpalFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        TBOpalManager.init(applicationContext)
        TBOpalExecutor.submit(TBOpalRunnable("TBOpalFirebaseMessagingService", "onMessageReceived") {
            val pushInterface = TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface
            pushInterface.showNotification(remoteMessage.data)
        })
    }

    override fun onNewToken(token: String) {

        super.onNewToken(token)

        // An empty token skips both the initialization and the update.
        if (token.isNotEmpty()) {
            TBOpalManager.init(applicationContext)
            TBOpalExecutor.submit(TBOpalRunnable("TBOpalFirebaseMessagingService", "onNewToken") {
                val messagingToken = MessagingToken.getOrCreateMessagingToken()
                // Matching tokens send no request, so a repeated token costs nothing; the new
                // value is set first so updateMessagingToken sends it.
                if (messagingToken.token != token) {
                    messagingToken.token = token
                    RequestManager.getInstance().updateMessagingToken(messagingToken)
                }
            })
        }

    }

}
