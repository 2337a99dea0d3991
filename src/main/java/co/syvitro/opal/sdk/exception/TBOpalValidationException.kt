/*
 * Defines the exception for OPAL input that fails validation, a nested object of numeric size and
 * count limits, and companion message constants. The limits and messages are plain constants, with
 * no code here that checks a value against a limit.
 */
package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * The type OPAL validation exception.
 */
class TBOpalValidationException
/**
 * Instantiates a new OPAL validation exception.
 *
 * @param message the message
 */
(message: String) : TBOpalException(message) {

    object TBOpalValidationLimits {

        const val PREFERENCE_SIZE_IN_BYTES = 60
        const val PREFERENCES_COUNT = 30
        /**
         * Evaluates to 102400 bytes, that is 100 KiB.
         */
        const val EXTRA_SIZE_IN_BYTES = 100 * 1024
        const val USER_SIZE_IN_BYTES = 500
    }

    @Keep
    companion object {
        private val serialVersionUID = -1453610113596865572L

        /**
         * Message texts match the limits above by name, such as USER_SIZE_IN_BYTES_EXCEEDED with
         * USER_SIZE_IN_BYTES.
         */
        const val USER_IS_NULL = "User is invalid"
        const val PREFERENCES_ARE_NULL = "Object preferencesSet is null"
        const val PREFERENCE_SIZE_IN_BYTES_EXCEEDED = "preferenceSet size in bytes exceeds limit"
        const val PREFERENCES_COUNT_EXCEEDED = "preferenceSet object count exceeds limit"
        const val USER_SIZE_IN_BYTES_EXCEEDED = "User size in bytes exceeds limit"
    }
}
