/*
 * Keeps a set of preference strings as JSON array text in the tags column, next to a server status
 * that records whether the server has taken the current set. createPreferences builds and saves a
 * new record and attaches it to the current application. updatePreferences rewrites the tags
 * later. needsUpdate compares a candidate set against the stored one, and getPending hands the
 * record to whoever sends it when its status reads false.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalValidationException
import co.syvitro.opal.sdk.util.helper.Logger
import org.json.JSONArray
import org.json.JSONException

class Preferences : TBOpalDatabaseObject {

    override val type: Int
        get() = 5

    internal constructor() : super("Preferences")

    /**
     * Tags are set before setServerStatus and save, so the first save already holds both; only
     * createPreferences calls this.
     */
    private constructor(preferencesSet: Set<String>) : super("Preferences") {
        tags = preferencesSetToJsonArray(preferencesSet).toString()
        setServerStatus()
        save()
    }

    /**
     * JSON array text: the set {"a","b"} is stored as ["a","b"], in whatever order the set
     * iterates.
     */
    var tags: String
        get() = contentValues.getAsString("tags")
        set(value) = contentValues.put("tags", value)


    /**
     * If tags is not a valid JSON array, the exception is printed and an empty or partly filled
     * set is returned; repeated entries collapse into one.
     */
    private fun preferencesJSONArrayToSet(): Set<String> {
        val preferencesSet = HashSet<String>()
        try {
            val preferencesJSONArray = JSONArray(tags)
            val len = preferencesJSONArray.length()
            for (i in 0 until len) {
                preferencesSet.add(preferencesJSONArray.getString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return preferencesSet
    }

    fun needsUpdate(preferencesSet: Set<String>): Boolean {
        // Returns false only when the stored set equals the given one (order does not matter) and
        // a status exists and is OK; the same set with a pending status still gives true.
        return !(preferencesJSONArrayToSet() == preferencesSet && serverStatus != null && serverStatus!!.isOK)
    }

    /**
     * Tags are replaced and saved after setStatusFalse; getPending returns these preferences only
     * while their status reads false.
     */
    fun updatePreferences(preferencesSet: Set<String>) {
        tags = preferencesSetToJsonArray(preferencesSet).toString()
        setStatusFalse()
        save()
    }


    @Keep
    companion object {

        private val TAG = Preferences::class.java.simpleName

        /**
         * Throws on null, on more than 30 entries, or on the first entry over 60 bytes in UTF-8;
         * 30 characters of three bytes each (90 bytes) fail, while 60 ASCII characters pass.
         */
        @Throws(TBOpalException::class)
        fun validatePreferenceSet(preferencesSet: Set<String>?) {

            if (preferencesSet == null) {
                throw TBOpalValidationException("Object preferencesSet is null")
            }

            if (preferencesSet.size > 30) {
                throw TBOpalValidationException("preferenceSet object count exceeds limit")
            }

            for (preference in preferencesSet) {
                val currentPreferenceKeySizeInBytes = preference.toByteArray().size
                if (currentPreferenceKeySizeInBytes > 60) {
                    throw TBOpalValidationException("preferenceSet size in bytes exceeds limit")
                }
            }

        }

        private fun preferencesSetToJsonArray(preferencesSet: Set<String>): JSONArray {
            val preferencesAsJSONArray = JSONArray()

            for (preference in preferencesSet) {
                preferencesAsJSONArray.put(preference)
            }

            return preferencesAsJSONArray
        }

        /**
         * Always constructs a new record and points the application at it, whatever preferences
         * the application held before.
         */
        fun createPreferences(preferencesSet: Set<String>): Preferences {

            Logger.internal().d(TAG, "getOrCreatePreferences")

            val preferences = Preferences(preferencesSet)

            val app = TBOpalManager.instance.currentApplication
            app.preferences = preferences
            app.save()

            return preferences
        }

        fun getPending(): Preferences? {
            var preferencesPending: Preferences? = null
            val app = TBOpalManager.instance.currentApplication
            val preferences = app.preferences

            if (preferences != null) {
                val serverStatus = preferences.serverStatus
                // The !! throws if the preferences have no status.
                if (serverStatus!!.isFalse) {
                    preferencesPending = preferences
                }
            }

            return preferencesPending
        }

        fun getPreferencesWithId(id: Long): Preferences {
            // The non-null cast fails when no row matches the id.
            return TBOpalBaseDatabaseObject.selectSingle(Preferences::class.java, "Preferences", "Id = ?", arrayOf(id.toString()), null) as Preferences
        }
    }

}
