/*
 * Holds fixed build constants and a mutable BASE_URL that stays null until setBaseUrl succeeds.
 */
package co.syvitro.opal.sdk.util.helper

import androidx.annotation.Keep

import co.syvitro.opal.sdk.exception.TBOpalConfigurationException

import crypto.ConfigCipher

/**
 * Env. configuration
 */
class TBOpalConfig {

    @Keep
    companion object {
        const val APPLICATION_ID = "co.syvitro.opal.sdk"
        const val BUILD_TYPE = "release"
        private const val ENDPOINTS = "/endpoints/v2/"
        @JvmStatic
        val DEBUG = false
        const val VERSION_NAME = "3.2.6-beta01"

        @JvmStatic
        var BASE_URL: String? = null

        /**
         * Rejects a blank environment and a blank or null decryption result, leaving BASE_URL
         * unchanged in both cases. A decrypted value X is stored as X/endpoints/v2/.
         */
        @Throws(TBOpalConfigurationException::class)
        fun setBaseUrl(environment: String) {
            if (UtilitiesHelper.isEmpty(environment)) {
                throw TBOpalConfigurationException(
                    "Environment is empty. Please check the OPAL SDK Documentation"
                )
            }
            val base_url = ConfigCipher.decryptEnvironment(environment)
            if (UtilitiesHelper.isEmpty(base_url)) {
                throw TBOpalConfigurationException(
                    "Environment is invalid. Please check the OPAL SDK Documentation"
                )
            }
            BASE_URL = base_url!! + ENDPOINTS
        }
    }
}
