/*
 * Carries data jump eligibility, an amount and optional descriptive texts held in a nested
 * DataJump object.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class DataJumpResponse: WModel() {
    var isDataJumpEligible: Boolean? = false
    var dataJumpAmount: Long? = 0
    var dataJump: DataJump? = null
    /**
     * Declared inner, so each DataJump instance is tied to an enclosing DataJumpResponse instance.
     */
    inner class DataJump {
        var name: String? = null
        var bundleIdentifier: String? = null
        var ribonTitle: String? = null
        var ribonSubtitle: String? = null
        var title: String? = null
        var subTitle: String? = null
        var disclaimerSubtitle: String? = null
    }
}
