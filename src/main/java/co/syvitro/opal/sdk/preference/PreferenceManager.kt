/*
 * Queues preference registration on the SDK's background executor and sends stored pending
 * preferences through RequestManager. registerPreferences and sendPendingIfAvailable both return
 * at once unless CoreKit reports itself available. Registration itself runs later in
 * RegisterPreferencesAction, while flushPendingPreferences sends on the calling thread. A single
 * shared instance is reached through getInstance.
 */
package co.syvitro.opal.sdk.preference

import androidx.annotation.Keep

import co.syvitro.opal.sdk.database.CoreKit
import co.syvitro.opal.sdk.database.Preferences
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * The `PreferenceManager` class manages the preferences.
 */
class PreferenceManager {

    /**
     * Sends whatever Preferences.getPending returns; a null result sends nothing. Any exception
     * from the lookup or the send is printed rather than thrown, so callers never see a failure.
     */
    internal fun flushPendingPreferences() {
        try {
            val pending = Preferences.getPending()
            if (pending != null) {
                RequestManager.getInstance().send(pending)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Works like flushPendingPreferences but is skipped while CoreKit is unavailable.
     */
    internal fun sendPendingIfAvailable() {
        if (!CoreKit.getInstance().isAvailable) {
            return
        }

        flushPendingPreferences()
    }

    /**
     * Register preferences.
     *
     * @param preferencesSet The preferences set
     */
    fun registerPreferences(preferencesSet: Set<String>) {
        if (!CoreKit.getInstance().isAvailable) {
            return
        }
        val tag = "Preferences"
        Logger.external().d(tag, "Register Preferences")
        try {
            // If submitting to the executor throws, the error is logged as an initialization
            // problem and the set is not registered.
            TBOpalExecutor.submit(TBOpalRunnable(tag, "registerPreferences", RegisterPreferencesAction(tag, preferencesSet)))
        } catch (e: Exception) {
            Logger.external().e(tag, "OPAL is not initialized. Please check the OPAL SDK Documentation")
        }

    }

    @Keep
    companion object {

        /**
         * Created eagerly, so getInstance only builds a new object if this is later set to null.
         */
        private var instance: PreferenceManager? = PreferenceManager()

        fun getInstance(): PreferenceManager {
            if (instance == null) {
                instance = PreferenceManager()
            }
            return instance!!
        }
    }
}
