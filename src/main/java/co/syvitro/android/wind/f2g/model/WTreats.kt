/*
 * Holds one nullable treats value, null until something assigns it.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class WTreats : WModel() {
    var treats: Treats? = null
}
