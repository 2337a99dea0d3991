/*
 * Holds nullable bucket and source lists beside a balance that starts at zero.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class WalletBalanceAnalysis : WModel() {

    var buckets: ArrayList<Bucket>? = null
    var balance = 0L
    var sources: ArrayList<Source>? = null

}
