/*
 * Holds one transaction's time, type, description, label, amount and source, each nullable.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class WalletFlameTransaction : WModel() {

    /**
     * Private setters leave every field read-only to other classes, so each stays null unless set
     * from inside this class.
     */
    var time: String? = null
        private set

    var type: String? = null
        private set

    var description: String? = null
        private set
    var label: String? = null
        private set
    var amount: Long? = null
        private set

    var source: String? = null
        private set

}
