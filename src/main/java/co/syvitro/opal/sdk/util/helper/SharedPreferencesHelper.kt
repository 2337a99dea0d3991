/*
 * Keeps the features configuration as encrypted text under a fixed key in a private preferences
 * file, and turns it back into a JSONObject on read. Neither method lets an exception escape. Read
 * failures are logged and yield null, and write failures only print a stack trace and leave the
 * stored value unchanged.
 */
package co.syvitro.opal.sdk.util.helper

import android.content.Context
import android.util.Base64

import co.syvitro.opal.sdk.Opal

import crypto.ConfigCipher

import org.json.JSONObject

internal object SharedPreferencesHelper {
    val TAG = SharedPreferencesHelper::class.java.simpleName

    const val OPAL_PREFERENCES_FILE = "opal_preferences"

    /**
     * Returns null when the key is absent and also when Base64 decoding, decryption or JSON
     * parsing throws, so callers cannot tell a missing value from a corrupt one.
     */
    fun getOpalFeaturesConfiguration(): JSONObject? {
        Logger.internal().d(TAG, "getOpalFeaturesConfiguration")
        try {
            val sharedPref = Opal.ctx!!.getSharedPreferences(
                "co.syvitro.opal.preferences.configuration", Context.MODE_PRIVATE
            )
            val opalFeaturesConfiguration = "opal_configuration_features"
            if (sharedPref.getString(opalFeaturesConfiguration, null) != null) {
                val json = sharedPref.getString(opalFeaturesConfiguration, null)
                // The stored string is Base64-decoded before ConfigCipher.decrypt, so the value
                // written by the setter must be Base64 text for the read to succeed.
                return JSONObject(ConfigCipher.decrypt(Base64.decode(json!!.toByteArray(), Base64.DEFAULT)))
            }
        } catch (e: Exception) {
            Logger.internal().e(TAG, "opalFeaturesConfiguration", e)
        }
        return null
    }

    /**
     * A null argument is serialised by toString() as the text "null", which is then encrypted and
     * stored.
     */
    fun setOpalFeaturesConfiguration(features: JSONObject?) {
        Logger.internal().d(TAG, "setOpalFeaturesConfiguration: $features")
        try {
            val edit = Opal.ctx!!.getSharedPreferences(
                "co.syvitro.opal.preferences.configuration", Context.MODE_PRIVATE).edit()
            val opalFeaturesConfiguration = "opal_configuration_features"
            edit.putString(opalFeaturesConfiguration, ConfigCipher.encrypt(features.toString().toByteArray()))
            // apply() writes asynchronously, so a disk failure is not reported by this method.
            edit.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
