/*
 * Carries the status flags and the active date range for unfreezing a bundle.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class Unfreeze : WModel() {
    /**
     * The three status flags are read-only and start as false.
     */
    val bundleHasExpired = false
    val bundleIsActive = false
    val bundleIsFuture = false
    val activeFrom: String? = null
    val activeTo: String? = null
}
