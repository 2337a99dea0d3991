/*
 * Keeps the application's feature switches and answers whether push, places or usage reporting may
 * run. The switches live in a companion field shared by the single lazily created instance. Every
 * read of instance reloads them from SharedPreferences, and updateConfiguration saves a new server
 * set there and reparses it. isFeatureEnabled treats only status 1 as enabled and logs a warning
 * for any other status, and for unknown feature codes.
 */
package co.syvitro.opal.sdk.configuration

import androidx.annotation.Keep

import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.SharedPreferencesHelper

import org.json.JSONException
import org.json.JSONObject

class ConfigurationManager private constructor() {

    @Keep
    companion object {
        private var sharedInstance: ConfigurationManager? = null
        /**
         * Feature status to mean Disabled
         */
        const val FEATURE_STATUS_DISABLED = 0
        /**
         * Feature status to mean Enabled
         */
        const val FEATURE_STATUS_ENABLED = 1
        /**
         * Report Usage Feature
         */
        const val FEATURE_REPORT_USAGE = 100
        /**
         * Push Feature
         */
        const val FEATURE_PUSH = 300
        /**
         * Places Feature
         */
        const val FEATURE_PLACES = 400

        /**
         * This field is replaced on each instance read, so changes made through
         * updateConfiguration last only because they are also saved to preferences.
         */
        private var features: Features? = null

        /**
         * Starts from the Features defaults, which are all enabled, and reads each key in its own
         * try. A missing or non-integer key therefore keeps that feature enabled while the other
         * keys still parse, and null input returns all features enabled. Example: {push:0,
         * report_usage:2} gives push 0, reportUsage 2 and places 1.
         */
        private fun parseFeatures(featuresJson: JSONObject?): Features {
            val features = Features()
            if (featuresJson != null) {
                try {
                    features.push = featuresJson.getInt("push")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    features.reportUsage = featuresJson.getInt("report_usage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // The places switch is read from the macro_location key.
                    features.places = featuresJson.getInt("macro_location")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return features
        }

        val instance: ConfigurationManager
            get() {
                if (sharedInstance == null) {
                    sharedInstance = ConfigurationManager()
                }
                features = parseFeatures(SharedPreferencesHelper.getOpalFeaturesConfiguration())
                return sharedInstance!!
            }
    }

    /**
     * Expects the features under configuration.features. If either object is absent, the
     * JSONException is caught and both the stored and the in-memory features stay as they were.
     */
    fun updateConfiguration(configurationJSON: JSONObject) {
        try {
            val featuresJson = configurationJSON.getJSONObject("configuration").getJSONObject("features")
            // The features are saved before parsing so that the next instance read reloads the
            // same set.
            SharedPreferencesHelper.setOpalFeaturesConfiguration(featuresJson)
            features = parseFeatures(featuresJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * With the example above, FEATURE_PUSH and FEATURE_REPORT_USAGE both return false with a
     * warning, because 0 and 2 differ from FEATURE_STATUS_ENABLED, while FEATURE_PLACES returns
     * true.
     */
    fun isFeatureEnabled(feature: Int): Boolean {
        val currentFeatures = features ?: return false
        when (feature) {
            FEATURE_REPORT_USAGE -> {
                if (currentFeatures.reportUsage == FEATURE_STATUS_ENABLED) {
                    return true
                } else {
                    Logger.external().w(Statics.OPAL_TAG, "Feature REPORT USAGE is not enabled for this Application")
                    return false
                }
            }
            FEATURE_PUSH -> {
                if (currentFeatures.push == FEATURE_STATUS_ENABLED) {
                    return true
                } else {
                    Logger.external().w(Statics.OPAL_TAG, "Feature PUSH is not enabled for this Application")
                    return false
                }
            }
            FEATURE_PLACES -> {
                if (currentFeatures.places == FEATURE_STATUS_ENABLED) {
                    return true
                } else {
                    Logger.external().w(Statics.OPAL_TAG, "Feature PLACES is not enabled for this Application")
                    return false
                }
            }
            else -> {
                Logger.external().w(Statics.OPAL_TAG, "Feature  is not enabled for this Application")
                return false
            }
        }
    }

}
