/*
 * Response model whose lateinit username throws if read before it is set.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class InitiateRemindPasswordResponse : WModel() {
    lateinit var username: String
}
