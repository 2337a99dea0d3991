/*
 * Holds treat data: eligibility, active treat strings, a list of WINDBundle offers and
 * notification text.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class Treats : WModel() {
    var notifications: String? = null
    /**
     * Nullable despite the false default, so a null value must be handled apart from false.
     */
    var isEligible: Boolean? = false
    var activeTreat: String? = null
    var list: ArrayList<WINDBundle>? = null
    var activeTreats: ArrayList<String>? = null
}
