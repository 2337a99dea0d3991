package op

import co.syvitro.opal.sdk.InitializationMode
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.push.util.helper.FcmPushHelper
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Turns the device's push opt-in on and tells the server (off when the system blocks the app's
 * notifications).
 */
class EnablePushTask(private val pushKit: PushKit) : Function0<Unit> {

    override fun invoke() {
        setPushOptIn(pushKit, true)
    }
}

/**
 * Stores the opt-in on the active push gateway and sends the gateway's state to the server.
 */
internal fun setPushOptIn(pushKit: PushKit, optIn: Boolean) {
    try {
        val pushGateway = TBOpalManager.instance.getActivePushGateway(pushKit.senderId ?: "", pushKit.initializationMode ?: InitializationMode.ON)
        pushGateway.setShouldReceivePushMessages(optIn)
        pushGateway.save()
        FcmPushHelper.enablePushMessaging(pushGateway, true)
    } catch (e: TBOpalException) {
        Logger.external().e("OPAL", "" + e.message)
    }
}
