/*
 * Runs on the SDK executor to register a preference set. It first validates the set. If the
 * current application has no preferences yet, it creates them from the set and sends them. If
 * needsUpdate reports a difference, it updates the stored preferences and sends them. Otherwise
 * nothing is sent.
 */
package co.syvitro.opal.sdk.preference

import co.syvitro.opal.sdk.database.Preferences
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.util.helper.Logger

internal class RegisterPreferencesAction(private val tag: String, private val preferencesSet: Set<String>) : Function0<Unit> {

    override fun invoke() {
        try {
            val log = Logger.external()
            log.d(tag, preferencesSet.toString())
            // Validation runs before the current application is read, so an invalid set is
            // rejected without touching stored preferences.
            Preferences.validatePreferenceSet(preferencesSet)
            val prefs = TBOpalManager.instance.currentApplicationOrThrow.preferences

            if (prefs == null) {
                val preferences = Preferences.createPreferences(preferencesSet)
                RequestManager.getInstance().send(preferences)
                log.d(tag, "Successfully registered preferences")
            } else if (prefs.needsUpdate(preferencesSet)) {
                prefs.updatePreferences(preferencesSet)
                RequestManager.getInstance().send(prefs)
                log.d(tag, "Successfully registered preferences")
            } else {
                log.d(tag, "Preferences were not updated")
            }
        } catch (e: TBOpalException) {
            // Only TBOpalException is caught and logged here; any other exception leaves invoke.
            Logger.external().e(tag, "" + e.message)
        }
    }
}
