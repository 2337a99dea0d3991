/*
 * Holds a Long amount, defaulting to zero, and a nullable expTime string.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class Bucket : WModel() {
    var amount : Long = 0
    var expTime : String? = null
}
