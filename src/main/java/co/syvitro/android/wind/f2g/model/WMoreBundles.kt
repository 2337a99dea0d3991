/*
 * Holds the extra bundle list, a message for users who are not eligible, and a current date-time
 * string.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

import java.util.ArrayList

class WMoreBundles : WModel() {

    var moreBundles: ArrayList<MoreWINDBundle>? = null

    var notEligibleForMore: String? = null

    var dateTimeNow: String? = null

}
