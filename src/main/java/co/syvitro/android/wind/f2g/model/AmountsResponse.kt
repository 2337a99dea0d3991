/*
 * Holds one nullable Response value, left null until something assigns it.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class AmountsResponse : WModel() {
    var response: Response? = null
}
