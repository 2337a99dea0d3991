/*
 * Wraps the active games as a nullable list of SwGame entries.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class SwGames : WModel() {
    var activeSwGames: ArrayList<SwGame>? = null
}
