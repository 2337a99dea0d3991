/*
 * Model pairing a type string with a URI string, both nullable.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class Media : WModel() {
    var type: String? = null
    var uri: String? = null
}
