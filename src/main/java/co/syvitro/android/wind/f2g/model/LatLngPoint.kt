/*
 * Serializable coordinate pair, both zero until set inside the class.
 */
package co.syvitro.android.wind.f2g.model

import java.io.Serializable

class LatLngPoint : Serializable {
    var latitude: Double = 0.toDouble()
        private set
    var longitude: Double = 0.toDouble()
        private set
}
