package co.syvitro.opal.sdk.configuration

import androidx.annotation.Keep

import java.io.Serializable

/**
 * All flags start as FEATURE_STATUS_ENABLED, so a feature absent from the configuration JSON is
 * treated as enabled.
 */
class Features : Serializable {
    /**
     * the value to indicate weather the push feature is enabled or disabled
     */
    var push = ConfigurationManager.FEATURE_STATUS_ENABLED
    /**
     * the value to indicate weather the reportUsage feature is enabled or disabled
     */
    var reportUsage = ConfigurationManager.FEATURE_STATUS_ENABLED
    /**
     * the value to indicate weather the places feature is enabled or disabled
     */
    var places = ConfigurationManager.FEATURE_STATUS_ENABLED

    @Keep
    companion object
}
