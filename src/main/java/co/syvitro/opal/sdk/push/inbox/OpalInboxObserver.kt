package co.syvitro.opal.sdk.push.inbox

import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.model.InboxMessage

/**
 * Receives the inbox on the main thread: the messages, the server time of the last fetch (epoch
 * seconds) and an error when the fetch failed.
 */
interface OpalInboxObserver {
    fun onInboxUpdate(inbox: ArrayList<InboxMessage>, lastPollTime: Long, opalError: OpalError?)
}
