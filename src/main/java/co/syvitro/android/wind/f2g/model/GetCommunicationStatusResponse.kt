package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Represent the [GetCommunicationStatusResponse] object
 *
 * @property commWind              True if the user message is a WIND message
 * @property noCommThirdParty    True if the user message is not a THIRD PARTY message
 */
class GetCommunicationStatusResponse : WModel() {
    var commWind: Boolean = false
        private set
    /**
     * Defaults to true, whereas commWind defaults to false.
     */
    val noCommThirdParty: Boolean = true
}
