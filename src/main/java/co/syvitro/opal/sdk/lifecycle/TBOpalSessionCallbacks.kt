/*
 * Receives the session id when a session starts and when it ends.
 */
package co.syvitro.opal.sdk.lifecycle

interface TBOpalSessionCallbacks {
    fun onSessionCreated(sessionID: String)

    fun onSessionInvalidated(sessionID: String)
}
