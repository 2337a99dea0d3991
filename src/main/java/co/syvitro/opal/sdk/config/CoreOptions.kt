/*
 * Holds the SDK's application credentials, environment and per-kit switches. Either constructor
 * fills the credential fields and runs validateApplicationOptions, which throws
 * TBOpalConfigurationException on the first empty value, checked in the order key, secret,
 * environment. Either constructor also passes the environment to TBOpalConfig.setBaseUrl, so
 * building an instance has a global side effect. The key, secret, production flag and environment
 * can be set only by the constructors; the kit flags, sender id, version, name and scheme stay
 * freely mutable.
 */
package co.syvitro.opal.sdk.config

import androidx.annotation.RestrictTo

import co.syvitro.opal.sdk.database.Application
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.util.helper.TBOpalConfig
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import java.io.Serializable

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CoreOptions: Serializable {

    var senderId: String? = null
    var version: String? = null
    var isAnalyticsKitEnabled: Boolean = false
    var isPushKitEnabled: Boolean = false
    var isPlacesKitEnabled: Boolean = false
    var isInAppKitEnabled: Boolean = false
    var applicationKey: String? = null
        private set
    var applicationSecret: String? = null
        private set
    var isInProduction: Boolean = false
        private set
    var applicationEnvironment: String? = null
        private set
    var applicationName: String? = null

    var scheme: String? = null

    /**
     * The scheme defaults to OP followed by the key, so the key abc gives OPabc.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Throws(TBOpalException::class)
    constructor(applicationKey: String?, applicationSecret: String?, applicationEnvironment: String?,
                inProduction: Boolean = false, applicationName: String?, scheme: String = "OP$applicationKey"
    ) {
        this.applicationKey = applicationKey
        this.applicationSecret = applicationSecret
        this.isInProduction = inProduction
        this.applicationEnvironment = applicationEnvironment
        this.applicationName = applicationName
        this.scheme = scheme
        // Validation runs before setBaseUrl here, so bad options throw before the global base URL
        // is touched.
        validateApplicationOptions()
        TBOpalConfig.setBaseUrl(applicationEnvironment!!)

    }

    @Throws(TBOpalException::class)
    private fun validateEnvironment() {
        if (UtilitiesHelper.isEmpty(applicationEnvironment)) {
            throw TBOpalConfigurationException("Environment is empty. Please check the OPAL SDK Documentation")
        }
    }

    @Throws(TBOpalException::class)
    private fun validateApplicationKey() {
        if (UtilitiesHelper.isEmpty(applicationKey)) {
            throw TBOpalConfigurationException("ApplicationKey is empty. Please check the OPAL SDK Documentation")
        }
    }

    @Throws(TBOpalException::class)
    private fun validateApplicationSecret() {
        if (UtilitiesHelper.isEmpty(applicationSecret)) {
            throw TBOpalConfigurationException("ApplicationSecret is empty. Please check the OPAL SDK Documentation")
        }
    }

    /**
     * The set...Kit functions do the same as assigning the matching public property.
     */
    fun setAnalyticsKit(analyticsKit: Boolean) {
        this.isAnalyticsKitEnabled = analyticsKit
    }

    fun setInAppKit(inAppKit: Boolean) {
        this.isInAppKitEnabled = inAppKit
    }

    fun setPlacesKit(placesKit: Boolean) {
        this.isPlacesKitEnabled = placesKit
    }

    fun setPushKit(pushKit: Boolean) {
        this.isPushKitEnabled = pushKit
    }

    @Throws(TBOpalException::class)
    fun validateApplicationOptions() {
        validateApplicationKey()
        validateApplicationSecret()
        validateEnvironment()
    }

    /**
     * Builds options from a stored Application record; the name, scheme, sender id and version are
     * left null and every kit flag is false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Throws(TBOpalException::class)
    constructor(application: Application) {
        this.applicationKey = application.applicationKey
        this.applicationSecret = application.applicationSecret
        this.isInProduction = application.isInProduction
        this.applicationEnvironment = application.environment
        // Unlike the other constructor, this one sets the base URL before validation, so the URL
        // is already changed if a later check throws.
        TBOpalConfig.setBaseUrl(applicationEnvironment!!)
        validateApplicationOptions()
    }

}
