package validation

import co.syvitro.opal.sdk.exception.TBOpalValidationException
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Checks for what the app hands to analytics: names, screen names and event data.
 */
object Validator {
    /**
     * A category, action or data key: letters, digits, '_' and '-', up to 64.
     */
    val identifierPattern: Pattern = Pattern.compile("[A-Za-z0-9_\\-]{1,64}")

    /**
     * A screen name: identifiers joined by dots, e.g. "Bundles.Bundles".
     */
    val domainPattern: Pattern = Pattern.compile("[A-Za-z0-9_\\-]+(\\.[A-Za-z0-9_\\-]+)*")

    /**
     * The data as a flat JSON object. Keys must be identifiers, values strings, numbers or
     * booleans, and the whole within the extra size limit.
     */
    @Throws(TBOpalValidationException::class)
    fun toJson(data: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in data) {
            if (!identifierPattern.matcher(key).matches()) {
                throw TBOpalValidationException("Data key $key is invalid")
            }
            if (value !is String && value !is Number && value !is Boolean) {
                throw TBOpalValidationException("Data value of $key must be a string, a number or a boolean")
            }
            json.put(key, value)
        }
        if (json.toString().toByteArray().size > TBOpalValidationException.TBOpalValidationLimits.EXTRA_SIZE_IN_BYTES) {
            throw TBOpalValidationException("Data exceeds the size limit")
        }
        return json
    }
}
