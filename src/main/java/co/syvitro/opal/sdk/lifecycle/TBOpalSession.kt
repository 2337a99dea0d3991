/*
 * Keeps one process-wide session id and tells registered callbacks when it is created or
 * invalidated. Listener changes and id creation lock the object, and the invalidation task takes
 * the same lock.
 */
package co.syvitro.opal.sdk.lifecycle

import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import java.util.UUID

object TBOpalSession {
    private val TAG = TBOpalSession::class.java.simpleName

    internal val listeners = HashMap<Int, TBOpalSessionCallbacks>()

    internal var sessionID: String? = null

    const val DEFAULT_SESSION_ID = "NO_SESSION"

    @Synchronized
    fun generateSession() {
        // Only creates an id when none exists, so repeated calls keep the current session.
        if (sessionID == null) {
            sessionID = UUID.randomUUID().toString()
            sessionID?.run {
                listeners.entries.forEach { entry ->
                    entry.value.onSessionCreated(this)
                }
            }
        }
    }

    @Synchronized
    fun getSessionID(): String {
        // With no session, callers get the placeholder rather than null.
        sessionID ?: run {
            return DEFAULT_SESSION_ID
        }
        return sessionID!!
    }

    fun invalidateSession() {
        // Runs later on the executor. Until this task clears the old id, it stays readable and
        // generateSession leaves it in place.
        TBOpalExecutor.submit(TBOpalRunnable(TAG, "invalidateSession") {
            synchronized(TBOpalSession) {
                sessionID?.run {
                    listeners.entries.forEach { entry ->
                        entry.value.onSessionInvalidated(this)
                    }
                    sessionID = null
                }
            }
        })
    }

    @Synchronized
    fun registerTBOpalSessionCallbacks(listener: TBOpalSessionCallbacks) {
        if (listeners.containsKey(listener.hashCode()))
            return
        listeners[listener.hashCode()] = listener
    }

    @Synchronized
    fun unregisterTBOpalSessionCallbacks(listener: TBOpalSessionCallbacks) {
        if (listeners.containsKey(listener.hashCode()))
            listeners.remove(listener.hashCode())
    }
}
