package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * The type OPAL play services not available exception.
 */
class TBOpalPlayServicesNotAvailableException : TBOpalException {
    /**
     * Instantiates a new OPAL play services not available exception.
     *
     * @param message the message
     */
    constructor(message: String) : super(message)

    /**
     * Instantiates a new OPAL play services not available exception.
     *
     * @param TAG     the tag
     * @param message the message
     */
    constructor(TAG: String, message: String) : super(TAG + ": " + message)

    @Keep
    companion object {
        // Same value as the other OPAL exceptions. It only has to stay fixed for this class so
        // that serialized instances can be read back.
        private const val serialVersionUID = 1395492500906837238L
        /**
         * Google Play Services are not available constant.
         */
        const val PLAY_SERVICES_NOT_AVAILABLE = "Google Play Services are not available"
    }
}
