/*
 * Models one bundle as a serializable record of cost, allowances, flags and display text, along
 * with helpers that turn it into UI values. activate passes the bundle to F2GDialog, or opens a
 * login-required dialog when no user is logged in. formmattedCost and formattedMegaBytes build
 * display strings from the raw fields. shouldDeactivate combines two flags.
 */
package co.syvitro.android.wind.f2g.model

import android.content.Context
import android.os.Bundle

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter
import co.syvitro.android.wind.f2g.util.helper.UIHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import com.google.gson.annotations.SerializedName

/**
 * Wind bundle object model.
 */

open class WINDBundle : WModel() {
    val activationCost = 0.0

    val title: String? = null
    val bonusType: String? = null
    val bonus: String? = null
    val bonusDurationDescription: String? = null
    val isRecurring = false
    val isActive = false
    val extraInfo: String? = null
    val isHappyNight = false
    val notes: String? = null
    val sms: String? = null
    val minutesFirst: String? = null
    val minutesSecond: String? = null
    val minutesThird: String? = null
    val megaBytes: String? = null
    val activateOnce = false
    val isOnlineBundle = false
    /**
     * Mapped from the JSON keys fifthGDescription and, on the next field, fifthGLandingPageURL.
     */
    @SerializedName(value = "fifthGDescription")
    val description5G: String? = null
    @SerializedName(value = "fifthGLandingPageURL")
    val url5G: String? = null
    val lognWinBonusType: String? = null
    val smsSecond: String? = null
    val smsTo: String? = null
    val smsSecondTo: String? = null
    val unlimitedFirst: String? = null
    val unlimitedFirstTo: String? = null
    val unlimitedSecond: String? = null
    val unlimitedSecondTo: String? = null
    val toFirst: String? = null
    val toSecond: String? = null
    val toThird: String? = null
    val daysToExpireDescription: String? = null

    val topUpAmount: Long = 0

    var bundleGroupId: String ?= null

    val isUnlimitedMini: Boolean? = null

    val isUnlimitedMaster: Boolean? = null

    val bonusHtml: String ?= null

    val freeText: String ?= null

    val bankDeepLinking = false

    val isEligibleForDeactivation = false

    val hasMoreBundle = false

    val hasGigaButton = false

    val isTopUpBundle = false
    var isUnfreeze = false

    val offerExpiredMessage : String ?= null

    val megaBytesDescription : String ?= null

    val isStudent = false

    val onlineDeactivationBundleId : String ?= null

    /**
     * These are mutable, non-null strings that callers may overwrite after the object is built.
     */
    var onlineBundleId : String = ""
    var onlineBundleGroupId : String = ""

    val hasReflection: Boolean? = false

    /**
     * Each field in this chain copies the value of the one before it once, when the object is
     * constructed. So they all start as false, and they are separate fields, not live aliases of
     * hasReflection.
     */
    val hasReflectionMinutes = hasReflection

    val hasReflectionMinutesSecond = hasReflectionMinutes

    val hasReflectionMinutesThird = hasReflectionMinutesSecond

    val hasReflectionSms = hasReflectionMinutesThird

    val hasReflectionSmsSecond = hasReflectionSms

    val hasReflectionData = hasReflectionSmsSecond

    /**
     * Mutable, and starts true, unlike the other flags, which default to false.
     */
    var isEligibleToAddToFavorites = true

    /**
     * Initialised from the reflection chain, not from dataJumpText or dataJumpNotes.
     */
    val hasDataJump = hasReflectionData

    val dataJumpText : String ?= null

    val dataJumpNotes : String ?= null

    /**
     * True only when the bundle is active and also eligible for deactivation.
     */
    fun shouldDeactivate(): Boolean = isActive && isEligibleForDeactivation

    fun activate(context: Context, mode: Int) {
        val bundle = Bundle()
                // With no logged-in user, the caller's mode is ignored and the dialog opens as
                // TYPE_FREE_ENTRANCE with a login-required error.
                if (WApplication.activeUser != null) {
                    // Both branches key the bundle by WINDBundle's canonical class name.
                    bundle.putSerializable(WINDBundle::class.java.canonicalName, this@WINDBundle)
                    F2GDialog.show(context, bundle, mode)

                } else {
                    // The error wraps an Exception with no message; its text comes only from
                    // error_login_required.
                    val e = WError(context, Exception())
                    e.message = context.getString(R.string.error_login_required)
                    bundle.putSerializable(WError::class.java.canonicalName, e)
                    bundle.putSerializable(WINDBundle::class.java.canonicalName, this)
                    F2GDialog.show(context, bundle, F2GDialog.TYPE_FREE_ENTRANCE)
                }
    }

    val formmattedCost: String
        get() = BalanceFormatter.formatData(activationCost, "\u20ac", true).toString()

    val formattedMegaBytes: String? get() {
        // A non-empty megaBytesDescription takes precedence over computing a value from megaBytes.
        if (!UtilitiesHelper.isEmpty(megaBytesDescription)) {
            return megaBytesDescription
        }
        // A null megaBytes counts as 0; a non-numeric string makes toFloat throw
        // NumberFormatException.
        var megaBytesNum = megaBytes?.toFloat() ?: 0f
        var units = "MB"
        // The threshold is decimal: 1500 becomes 1.5 GB, 1000 becomes 1 GB, and 999 stays 999 MB
        // before formatMB formats the number.
        if (megaBytesNum >= 1000f) {
            megaBytesNum /= 1000f
            units = "GB"
        }
        return UIHelper.formatMB(megaBytesNum) + " " + units
    }


}
