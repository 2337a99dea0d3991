package co.syvitro.opal.sdk.util.helper

import android.util.Log

import androidx.annotation.Keep

import co.syvitro.opal.sdk.util.Statics
import co.syvitro.sdk.external.com.android.volley.VolleyError

/**
 * The constructor is private, so only the internal and external instances below exist.
 */
class Logger private constructor(level: Int, private val tagPrefix: String) {
    
    
    private var opalLogLevel: Int = level

    private var tag: String = ""

    private fun log(priority: Int, customTag: String? = null, message: String, e: Throwable? = null) {
        // Internal logging stays silent unless TBOpalConfig.DEBUG is set.
        if (opalLogLevel == OPAL_LOG_LEVEL_INTERNAL && !TBOpalConfig.DEBUG) {
            return
        }

        // External logging keeps priorities at or above logLevel. With Log.ERROR, for example, a
        // DEBUG message is dropped. Internal logging ignores this threshold.
        if (logLevel > priority && opalLogLevel != OPAL_LOG_LEVEL_INTERNAL) {
            return
        }

        prepareMessage(customTag, message)
    }

    /**
     * Prepare log tag and message
     */
    private fun prepareMessage(tag: String?, message: String): String {

        // The tag is stored on the instance. A null or blank custom tag leaves just the prefix;
        // otherwise the tag becomes "prefix: tag".
        this.tag = when {
            tag == null || tag.isBlank() -> tagPrefix
            else -> "$tagPrefix: $tag"
        }

        return message
    }

    /**
     * log debug message (Auto Generated Log Tag)
     * @param message message to display
     */
    fun d(message: String) {
        d(null, message)
    }

    /**
     * log error message (Auto Generated Log Tag)
     * @param message message to display
     */
    fun e(message: String) {
        e(null, message)
    }

    /**
     * log information message (Auto Generated Log Tag)
     * @param message message to display
     */
    fun i(message: String) {
        i(null, message)
    }

    /**
     * log Volley errors
     * @param tag the optional tag to apply to the log messages
     * @param error the VolleyError to display
     */
    fun logVolleyError(tag: String, error: VolleyError?) {
        // A null error logs nothing.
        if (error != null) {
            log(Log.ERROR, tag, "VolleyError: ", error)
        }
    }

    /**
     * log verbose message (Auto Generated Log Tag)
     * @param message message to display
     */
    fun v(message: String) {
        v(null, message)
    }

    /**
     * log warning message (Auto Generated Log Tag)
     * @param message message to display
     */
    fun w(message: String) {
        w(null, message)
    }

    /**
     * log debug message (Custom Log Tag)
     * @param tag custom tag to display
     * @param message message to display
     */
    fun d(tag: String?, message: String) {
        log(Log.DEBUG, tag, message)
    }

    /**
     * log error message (Auto Generated Log Tag) with Exception
     * @param message message to display
     * @param e Exception associated with the error message
     */
    fun e(message: String, e: Exception?) {
        e(null, message, e)
    }

    /**
     * log information message (Custom Log Tag)
     * @param tag custom tag to display
     * @param message message to display
     */
    fun i(tag: String?, message: String) {
        log(Log.INFO, tag, message)
    }

    /**
     * log verbose message (Custom Log Tag)
     * @param tag custom tag to display
     * @param message message to display
     */
    fun v(tag: String?, message: String) {
        log(Log.VERBOSE, tag, message)
    }

    /**
     * log warning message (Custom Log Tag)
     * @param tag custom tag to display
     * @param message message to display
     */
    fun w(tag: String?, message: String) {
        log(Log.WARN, tag, message)
    }

    /**
     * log error message (Custom Log Tag)
     * @param tag custom tag to display
     * @param message message to display
     */
    @JvmOverloads
    fun e(tag: String?, message: String, e: Throwable? = null) {
        log(Log.ERROR, tag, message, e)
    }

    /**
     * logLevel is shared by both instances. It starts at DEFAULT_PRODUCTION_LOG_LEVEL, so only
     * errors pass by default.
     */
    @Keep
    companion object {

        /**
         * Log Level, See Log documentation on android.util.Log
         */
        var logLevel = DEFAULT_PRODUCTION_LOG_LEVEL

        /**
         * These values mark which instance a Logger is. They are not log priorities.
         */
        private const val OPAL_LOG_LEVEL_INTERNAL = 1
        private const val OPAL_LOG_LEVEL_EXTERNAL = 2

        const val DEFAULT_DEVELOPMENT_LOG_LEVEL = Log.DEBUG
        const val DEFAULT_PRODUCTION_LOG_LEVEL = Log.ERROR

        /**
         * Both instances are created once with the companion. The internal one uses the dev tag
         * prefix.
         */
        private val internalInstance = Logger(OPAL_LOG_LEVEL_INTERNAL, Statics.OPAL_DEV_TAG)
        private val externalInstance = Logger(OPAL_LOG_LEVEL_EXTERNAL, Statics.OPAL_TAG)

        fun internal(): Logger {
            return internalInstance
        }

        fun external(): Logger {
            return externalInstance
        }
    }
}
