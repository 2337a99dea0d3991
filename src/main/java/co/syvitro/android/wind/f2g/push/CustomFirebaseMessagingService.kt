/*
 * Receives Firebase push messages and passes on only those that OpalPush recognizes, so any other
 * message is dropped without handling.
 */
package co.syvitro.android.wind.f2g.push

import co.syvitro.opal.sdk.fcm.TBOpalFirebaseMessagingService
import co.syvitro.opal.sdk.push.OpalPush
import com.google.firebase.messaging.RemoteMessage

class CustomFirebaseMessagingService : TBOpalFirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (OpalPush.isOpalNotification(remoteMessage)) {
            super.onMessageReceived(remoteMessage)
        }
    }

    /**
     * Only delegates to the parent, keeping its default token handling.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
