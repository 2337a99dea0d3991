/*
 * Holds shared SDK constants: log tags, the package prefix, request timeouts, and scheduling
 * intervals and backoffs for background jobs.
 */
package co.syvitro.opal.sdk.util

import androidx.annotation.Keep

@Keep
object Statics {
    @JvmStatic val OPAL_SDK_PACKAGE = "co.syvitro.opal.sdk"
    @JvmStatic val OPAL_TAG = "OPAL"
    @JvmStatic val OPAL_DEV_TAG = "OPAL_SDK"

    @JvmStatic val SEED = "SEED_PLACEHOLDER"
    @JvmStatic val ANDROID_OS = 1

    /**
     * 30 * 1000 = 30,000, which is thirty seconds when read as milliseconds. REQUEST_TIMEOUT holds
     * the same span as a bare 30.
     */
    @JvmStatic val DEFAULT_REQUEST_TIMEOUT = 30 * 1000
    @JvmStatic val REQUEST_TIMEOUT = 30

    @JvmStatic val UUID_LENGTH = 36

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day, with a flex window of three hours
     * (10,800,000 ms).
     */
    @JvmStatic val DAILY_START_JOB_INTERVAL = 24 * 60 * 60 * 1000L
    @JvmStatic val DAILY_START_JOB_FLEX_INTERVAL = 3 * 60 * 60 * 1000L
    @JvmStatic val MAINTENANCE_JOB_INTERVAL = 20 * 60 * 1000L
    @JvmStatic val MAINTENANCE_JOB_FLEX_INTERVAL = 5 * 60 * 1000L

    @JvmStatic val EXPONENTIAL_BACKOFF = 60 * 1000L
    @JvmStatic val BACKOFF = 60 * 1000L

    @JvmStatic val ADVERTISING_ID_JOB_DELAY = 5 * 1000L

    /**
     * 3,600,000 is one hour in milliseconds. Unlike the job intervals above, it is typed Int
     * rather than Long.
     */
    @JvmStatic val PLACES_JOB_INTERVAL = 3600000
    @JvmStatic val PLACES_JOB_FLEX_INTERVAL = 600000

    @JvmStatic val ACTION_CAMPAIGN_OPENED = "$OPAL_SDK_PACKAGE.intent.action.CAMPAIGN_OPENED"

    @JvmStatic val SESSION_TIMEOUT = 2 * 1000L
}
