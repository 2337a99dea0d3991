/*
 * Describes one game with its id, type, prize list and an expiry timestamp kept as text.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class SwGame : WModel() {
    var id: String? = null
    var type: String? = null
    var prizes: ArrayList<Prize>? = null
    var expiresAt: String? = null
}
