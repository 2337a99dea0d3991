package co.syvitro.opal.sdk.push

/**
 * Receives, on the main thread, whether the device is registered for push messaging.
 */
fun interface PushMessagingStatusCallback {
    fun onStatusUpdate(isRegistered: Boolean)
}
