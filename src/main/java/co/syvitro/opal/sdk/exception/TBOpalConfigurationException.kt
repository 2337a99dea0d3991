package co.syvitro.opal.sdk.exception

import androidx.annotation.Keep

/**
 * The type OPAL configuration exception.
 */
class TBOpalConfigurationException : TBOpalException {
    /**
     * Instantiates a new OPAL configuration exception.
     *
     * @param message the message
     */
    constructor(message: String) : super(message)

    /**
     * Instantiates a new OPAL configuration exception.
     *
     * @param TAG     the tag
     * @param message the message
     */
    constructor(TAG: String, message: String) : super(TAG + ": " + message)

    @Keep
    companion object {
        /**
         * OPAL required Activities are not correctly configured constant.
         */
        const val MISSING_ACTIVITIES = "OPAL required Activities are not correctly configured. Please check AndroidManifest configuration"
        /**
         * OPAL required Permissions are not correctly configured constant.
         */
        const val MISSING_PERMISSIONS = "OPAL required Permissions are not correctly configured. Please check AndroidManifest configuration"
        /**
         * Application key is invalid exception.
         */
        const val INVALID_APPLICATION_ID = "ApplicationKey is invalid. Please check the OPAL SDK Documentation"
        /**
         * ApplicationSecret is invalid exception.
         */
        const val INVALID_APPLICATION_SECRET = "ApplicationSecret is invalid. Please check the OPAL SDK Documentation"
        /**
         * GCM is not configured exception.
         */
        const val MISSING_GCM_SENDER_ID = "GCMSenderID is invalid"
        /**
         * FCM is not configured exception.
         */
        const val MISSING_FCM_SENDER_ID = "FCMSenderID is invalid"
        /**
         * Environment is invalid exception.
         */
        const val INVALID_APPLICATION_ENVIRONMENT = "Environment is invalid. Please check the OPAL SDK Documentation"
        const val MISSING_APPLICATION_ENVIRONMENT = "Environment is empty. Please check the OPAL SDK Documentation"
        // The text ends with "Found: ", so the kit versions can follow it in the final message.
        const val INVALID_KIT_VERSIONS = "OPAL Kits must be in the same version. Found: "
        const val MISSING_SERVICES = "OPAL required Services are not correctly configured. Please check AndroidManifest configuration"
        // Serialization version of this exception. Changing it makes instances serialized with the
        // old value unreadable.
        private const val serialVersionUID = 1395492500906837238L
        // Shared suffix for messages that point to the documentation instead of naming a specific
        // setting.
        const val CHECK_DOCUMENTATION = "Please check the OPAL SDK Documentation"
        const val UNSUPPORTED_OS_VERSION = "OPAL is supported for OS versions >= 14"
        const val MISSING_APPLICATION_SECRET = "ApplicationSecret is empty. Please check the OPAL SDK Documentation"
        const val MISSING_RECEIVERS = "OPAL required Receivers are not correctly configured. Please check AndroidManifest configuration"
        const val MISSING_APPLICATION_ID = "ApplicationKey is empty. Please check the OPAL SDK Documentation"
    }
}
