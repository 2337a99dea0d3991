/*
 * Adds an expiry string, read-only from outside, to WINDBundle and routes activation through
 * F2GDialog, branching on whether WApplication has an active user.
 */
package co.syvitro.android.wind.f2g.model

import android.content.Context
import android.os.Bundle

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog

class MoreWINDBundle : WINDBundle() {
    var moreExpirationDate: String? = null
        private set

    fun activate(context: Context) {
        val bundle = Bundle()
        // When logged in, the bundle travels under its own class name to the activate dialog.
        if (WApplication.activeUser != null) {
            bundle.putSerializable(MoreWINDBundle::class.java.canonicalName, this)
            F2GDialog.show(context, bundle, F2GDialog.TYPE_MORE_BUNDLE_ACTIVATE)
        } else {
            // When logged out, an empty Exception is wrapped in a WError whose message is replaced
            // with the login-required string.
            val e = WError(context, Exception())
            e.message = context.getString(R.string.error_login_required)
            bundle.putSerializable(
                WError::class.java.canonicalName,
                e
            )
            // Dialog 17 reads the bundle under the WINDBundle key.
            bundle.putSerializable(WINDBundle::class.java.canonicalName, this)
            F2GDialog.show(context, bundle, F2GDialog.TYPE_FREE_ENTRANCE)
        }
    }


}
