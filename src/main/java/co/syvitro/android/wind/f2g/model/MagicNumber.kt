/*
 * Mutable holder of two integers, four flags and an optional SelectedNumber, defaulting to zero,
 * false and null.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class MagicNumber : WModel() {
    var action: Int = 0
    var index: Int = 0
    var isActivated: Boolean = false
    var canUpdate: Boolean = false
    var outOfDate: Boolean = false
    var blocked: Boolean = false
    var selectedNumber: SelectedNumber? = null
}
