/*
 * Holds the app's shared compile-time constants: action codes, preference keys and values,
 * home-widget refresh intervals and intent extras, payment and chat attribute strings, and login
 * method names.
 */
package co.syvitro.android.wind.utils

object Statics {
    /**
     * Action codes run consecutively from 1000 to 1006, so each is distinct; a new code needs an
     * unused value so it does not match an existing action.
     */
    const val ACTION_LOGIN = 1000
    const val ACTION_ACCOUNTS_UPDATE = 1001
    const val ACTION_ACCOUNTS_UPDATE_RESULT = 1002
    const val DASHBOARD_ACTION_PAGE_1 = 1003
    const val DASHBOARD_ACTION_PAGE_2 = 1004
    const val ACTION_LOGIN_REQUEST = 1005
    const val ACTION_STATUS_REFRESH = 1006

    // Preferences
    const val PREFERENCES = "WIND_F2G_PREFERENCES"
    const val LANG = "current_language"
    const val UUID = "anonymous_uuid"
    const val PRESENTED_DATA_JUMP = "presented_data_jump"
    const val PRESENTED_TUTORIAL = "presented_tutorial"
    const val FAVOURITE_BUNDLES_ID = "-378"
    const val BUTTON_BUNDLES_ID = "-379"
    const val MORE_BUNDLES_ID = "-380"
    const val CLEAN_START = "clean_start_swipe"
    /**
     * Language preference values are kept as the strings "1" and "2", not as numbers.
     */
    const val LANGUAGE_EL = "1"
    const val LANGUAGE_EN = "2"

    // Homewidget
    const val APPWIDGET_FREQUENCY_UPDATE_MANUAL = 0L
    /**
     * Intervals are in milliseconds, for example 3600000 = 60 × 60 × 1000; the manual option uses
     * 0 rather than an interval.
     */
    const val APPWIDGET_FREQUENCY_UPDATE_ONE_HOUR = 3600000L
    const val APPWIDGET_FREQUENCY_UPDATE_THREE_HOURS = 10800000L
    const val APPWIDGET_FREQUENCY_UPDATE_SIX_HOURS = 21600000L
    const val APPWIDGET_FREQUENCY_UPDATE_TWELVE_HOURS = 43200000L
    const val APPWIDGET_FREQUENCY_UPDATE_TWENTY_FOUR_HOURS = 86400000L
    /**
     * Also in milliseconds: 900000 = 15 × 60 × 1000, which is fifteen minutes.
     */
    const val APPWIDGET_STATUS_CACHE_EXPIRY = 900000L
    const val EXTRA_ACCOUNT = "appWidgetAcount"
    const val EXTRA_TYPE = "appWidgetType"

    // Payment
    const val PAYMENT_CHANNEL = "F2G App"
    const val PAYMENT_OS = "Android"
    const val PAYMENT_RESPONSE_SUCCESS = "success"
    const val PAYMENT_RESPONSE_FAILURE = "failure"
    const val PAYMENT_RESPONSE_CANCEL = "cancel"
    const val PAYMENT_CHANNEL_PAYPAL = "PayPal"
    const val PAYMENT_CHANNEL_BANK = "Bank"

    const val VERSION = "4"

    // Genesys
    const val GENESYS_DEPLOYMENT_ID = "YOUR_GENESYS_DEPLOYMENT_ID"
    const val CALLER_CHANNEL = "F2G"
    const val CALLER_CALLING_SYSTEM = "myF2GappAndroid"
    const val GENESYS_ATTRIBUTE_SOURCE = "ChatInteractionSource"
    const val GENESYS_ATTRIBUTE_SOURCE_VALUE = "MOBILE"
    const val GENESYS_ATTRIBUTE_MSISDN = "Msisdn"
    const val GENESYS_ATTRIBUTE_ORIGIN = "Origin"
    const val GENESYS_ATTRIBUTE_ORIGIN_VALUE = "FREE2GO_App_Android"
    const val CALLER_ANONYMOUS = "anonymous"


    /**
     * Login method identifiers are plain strings.
     */
    const val LOGIN_METHOD_OTP = "otp"
    const val LOGIN_METHOD_CREDENTIALS = "credentials"

    const val CRYPTO_KEY = "YOUR_16_CHAR_KEY"
}
