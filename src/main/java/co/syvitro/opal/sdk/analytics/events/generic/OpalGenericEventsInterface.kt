/*
 * Minimal contract for generic events: a mutable extra-data map and a send action.
 */
package co.syvitro.opal.sdk.analytics.events.generic

import androidx.annotation.Keep
import java.util.HashMap

@Keep
interface OpalGenericEventsInterface {

    var opData: HashMap<String, Any>?

    fun send()

}
