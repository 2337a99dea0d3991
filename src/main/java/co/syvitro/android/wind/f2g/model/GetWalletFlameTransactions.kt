/*
 * Holds a nullable list of wallet flame transactions, null until assigned.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class GetWalletFlameTransactions : WModel() {
    var walletFlameTransactions: ArrayList<WalletFlameTransaction>? = null
}
