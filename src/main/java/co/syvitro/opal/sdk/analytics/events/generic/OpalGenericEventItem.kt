/*
 * Base for generic events; its send only swaps a null opData for an empty map and logs nothing
 * itself.
 */
package co.syvitro.opal.sdk.analytics.events.generic

import androidx.annotation.Keep
import java.util.HashMap

@Keep
abstract class OpalGenericEventItem(override var opData: HashMap<String, Any>? = null) :
    OpalGenericEventsInterface {

    override fun send() {

        if (opData == null) {
            opData = hashMapOf()
        }

    }

}
