package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * The type OPAL not initialized exception.
 */
class TBOpalNotInitializedException
/**
 * Instantiates a new OPAL not initialized exception.
 *
 * @param message the message
 */
@JvmOverloads constructor(message: String = NOT_INITIALIZED) : TBOpalException("OPAL is not initialized. Please check the OPAL SDK Documentation " + "Reason: " + message) {

    // The constructor already prefixes the same sentence, so the no-argument form shows it twice,
    // the second time after "Reason: ".
    @Keep
    companion object {
        private val serialVersionUID = 1395492500906837238L
        /**
         * OPAL is not initialized constant.
         */
        const val NOT_INITIALIZED = "OPAL is not initialized. Please check the OPAL SDK Documentation"
    }
}
