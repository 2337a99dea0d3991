package op

import co.syvitro.opal.sdk.push.PushKit

/**
 * Turns the device's push opt-in off and tells the server.
 */
class DisablePushTask(private val pushKit: PushKit) : Function0<Unit> {

    override fun invoke() {
        setPushOptIn(pushKit, false)
    }
}
