/*
 * Lists stores; storeRetailers starts as an empty list rather than null.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

/**
 * List of Wind stores.
 */
class WStores : WModel() {
    val storeRetailers = ArrayList<WStore>()
}
