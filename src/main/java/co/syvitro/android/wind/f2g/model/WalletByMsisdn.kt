/*
 * Holds one Double walletByMsisdn value, which is 0.0 until assigned.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class WalletByMsisdn : WModel() {
    var walletByMsisdn = 0.0
}
