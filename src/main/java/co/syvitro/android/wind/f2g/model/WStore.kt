/*
 * Describes one store with its address fields, phone number and map coordinates.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Wind store object model.
 */
class WStore : WModel() {
    var id: String? = null
    var address: String? = null
    var area: String? = null
    var prefecture: String? = null
    var postCode: String? = null
    var phone: String? = null
    /**
     * These are non-null doubles, so an absent coordinate reads as 0.0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
