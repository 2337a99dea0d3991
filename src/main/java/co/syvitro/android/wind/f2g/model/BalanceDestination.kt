package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class BalanceDestination : WModel() {

    var destination: String? = null
        private set

    // Only propagates the type to the detail items; the own value is not stored
    var balanceType: Int = 0
        set(balanceType) {
            if (balanceDetails != null) {
                // Only items already in the list are updated; items added later keep their own
                // type.
                for (item in balanceDetails!!) {
                    item.balanceType = balanceType
                }
            }
        }

    var balanceDetails: ArrayList<BalanceDetailsItem>? = null
        private set
}
