/*
 * Product model whose activate call opens the campaign activation dialog for a logged-in user.
 */
package co.syvitro.android.wind.f2g.model

import android.content.Context
import android.os.Bundle

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog

class Product : WModel() {
    var productId: String? = null
    var description: String? = null
    var uri: String? = null
    var maxTopUpAmount: Double? = null
    var campaignId: String? = null

    fun activate(context: Context?, campaignId: String?) {
        // Stored before serializing so the dialog receives the campaign id together with the
        // product.
        this.campaignId = campaignId
        val bundle = Bundle()

        // Without an active user nothing happens: no dialog is shown and no error is raised.
        if (WApplication.activeUser != null) {
            bundle.putSerializable(Product::class.java.canonicalName, this)
            F2GDialog.show(context, bundle, F2GDialog.TYPE_CAMPAIGN_ACTIVATE)
        }
    }
}
