/*
 * Adds a search query and a logEvent call to the generic event contract.
 */
package co.syvitro.opal.sdk.analytics.events.generic

import androidx.annotation.Keep

@Keep
interface OpalSearchInterface :
    OpalGenericEventsInterface {

    var opQuery: String

    fun logEvent()

}
