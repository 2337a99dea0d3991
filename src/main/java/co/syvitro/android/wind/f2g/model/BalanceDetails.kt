/*
 * Groups balance destinations into three nullable lists: voice, internet and messaging.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class BalanceDetails : WModel() {

    /**
     * The setter is private, so outside code can only read these lists.
     */
    var voice: ArrayList<BalanceDestination>? = null
        private set

    var internet: ArrayList<BalanceDestination>? = null
        private set

    var messaging: ArrayList<BalanceDestination>? = null
        private set

}
