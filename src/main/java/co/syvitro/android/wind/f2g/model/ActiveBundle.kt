package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Represent the [ActiveBundle] available on the widget
 *
 * @param name         The bundle name
 * @param expiryDate   The bundle expiry date
 * @param id           The bundle id
 */
class ActiveBundle : WModel() {
    /**
     * The bundle expiry date
     */
    var expiryDate: String? = null
        /**
         * Setters are private, so other code can only read these fields once the object has been
         * filled in.
         */
        private set
    /**
     * The bundle id
     */
    var id: Int? = null
        private set
    /**
     * The bundle name
     */
    var name: String? = null
        private set

}
