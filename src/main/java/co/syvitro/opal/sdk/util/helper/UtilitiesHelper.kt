/*
 * Holds stateless helpers for null-tolerant comparison, blank checks, boolean parsing, JSON null
 * substitution, time in seconds and decimal rounding.
 */
package co.syvitro.opal.sdk.util.helper

import java.math.BigDecimal

import org.json.JSONObject

internal object UtilitiesHelper {

    /**
     * Returns true when both are null and false when only one is null. Otherwise it compares
     * contents, because == on String? is equals.
     */
    fun compareStringParameters(o: String?, p: String?): Boolean {
        return when {
            o != null -> o == p
            p != null -> p == o
            else -> true
        }
    }

    /**
     * Matching ignores case, so "TRUE" gives true, while null, "yes" and "1" all give false.
     */
    fun convertStringToBoolean(string: String?): Boolean {
        return when {
            "true".equals(string, ignoreCase = true) -> true
            "false".equals(string, ignoreCase = true) -> false
            else -> false
        }
    }

    fun compareBooleanParameters(o: Boolean, p: Boolean): Boolean {
        return o == p
    }

    fun compareFloatParameters(o: Float, p: Float): Boolean {
        return o == p
    }

    fun compareIntParameters(o: Int, p: Int): Boolean {
        return o == p
    }

    fun compareLongParameters(o: Long, p: Long): Boolean {
        return o == p
    }

    /**
     * Integer division drops the milliseconds, so 1999 ms gives 1 s.
     */
    fun currentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * Whitespace-only input also counts as empty. For example, " " gives JSONObject.NULL.
     */
    fun getStringOrJSONObjectNULL(string: String?): Any {
        return if (isNotEmpty(string)) {
            string!!
        } else {
            JSONObject.NULL
        }
    }

    fun isEmpty(str: String?): Boolean {
        return str == null || str.isBlank()
    }

    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }

    /**
     * Going through toString() keeps the float's shortest decimal text. 2.675f becomes "2.675",
     * which rounds half up to 2.68.
     */
    fun round(d: Float, decimalPlace: Int): BigDecimal {
        return BigDecimal(d.toString())
            .setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
    }
}
