/*
 * Describes a top-up response: two flags, an optional list of WINDBundle offers and an optional
 * ExtraInfo of display texts.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class NewTopUpResponse : WModel() {
    var hasNewTopUpTariff: Boolean = false
    var isOptIn: Boolean = false
    var bundles: ArrayList<WINDBundle>? = null
    var extraInfo: ExtraInfo? = null

    /**
     * Declared inner, so an ExtraInfo can only be constructed from an enclosing NewTopUpResponse
     * and keeps a reference to it. Its fields are nullable strings that default to null.
     */
    inner class ExtraInfo {
        var stateId: String? = null
        var state: String? = null
        var name: String? = null
        var disclaimerTitle: String? = null
        var disclaimerSubtitle: String? = null
        var ribonTitle: String? = null
        var ribonSubtitle: String? = null
        var confirmationButtonLabel: String? = null
        var ribonButtonLabel: String? = null
        var confirmationTitle: String? = null
        var confirmationSubtitle: String? = null
        var thankYouTitle: String? = null
        var thankYouSubtitle: String? = null
        var title: String? = null
        var subTitle: String? = null
        var buttonLabel: String? = null
        var description: String? = null
        var locale: String? = null
        var bundleIdentifier: String? = null
    }


}
