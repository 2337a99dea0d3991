package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * Represent the [GenerateTokenResponse] object
 *
 * @property token         F2G token
 */
class GenerateTokenResponse : WModel() {
    /**
     * Null until it is set; check it before using the token.
     */
    var token: String? = null
}
