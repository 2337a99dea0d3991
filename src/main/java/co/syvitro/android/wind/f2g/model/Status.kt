/*
 * Turns a status response into data for display. The response's balance, basket, bundle and
 * profile sections are held in fields, most of which have private setters. setStatusBalance
 * rebuilds two lists from those fields: statusBalanceList gets one group per balance kind plus a
 * closing bundles marker, and bundlesBalanceList gets the bundle and free-offer entries.
 * basketBalance, getBasketExpiryDate and getBalanceExpiringAccount format the basket and
 * closest-expiry data as text, and the last of these adds bold spans. Both lists stay empty until
 * setStatusBalance runs, and they do not follow later changes to the source fields on their own.
 */
package co.syvitro.android.wind.f2g.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.model.local.StatusBalance
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter
import co.syvitro.android.wind.f2g.util.helper.DateHelper
import co.syvitro.support.utils.helper.TypefaceHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

/**
 * This class represents user's status which is changed and new balance data are added
 */
class Status : WModel() {

    //region variables

    var balanceSummary: BalanceSummary? = null
        private set
    var balanceDetails: BalanceDetails? = null
        private set
    var basket: Basket? = null
        private set
    /**
     * closestExpirationInfo reuses the Basket type, and only its value and expiryDate are read, by
     * getBalanceExpiringAccount.
     */
    var closestExpirationInfo: Basket? = null
        private set
    var activeBundles: ArrayList<ActiveBundle>? = null
        private set
    var profileData: ProfileData? = null
        private set
    var sellInfo: SellInfo? = null
    var strategyInfo: StrategyInfo? = null

    var speedTests: ArrayList<SpeedTest>? = null

    var widgetUpdateDate: Long = 0

    /**
     * Collection of balance elements
     */
    val statusBalanceList = ArrayList<StatusBalance>()
    /**
     * This list is declared nullable but is always initialised, so the ?. calls below never skip;
     * it holds the entries that the single TYPE_STATUS_BUNDLES marker in statusBalanceList stands
     * for.
     */
    val bundlesBalanceList: ArrayList<StatusBalance>? = ArrayList()

    //endregion



    //region public methods

    /**
     * Get basket Value
     */
    val basketBalance: String get() {
        // A missing basket is formatted as 0.0 instead of failing, with the euro sign passed as
        // the currency symbol.
        return (BalanceFormatter.formatData(basket?.value ?: 0.0, "\u20ac", true)).toString()
    }

    /**
     * Get basket expiry date
     */
    fun getBasketExpiryDate(): String {
        // The expiry date is passed on even when it is null, so what a missing basket yields
        // depends on DateHelper.
        return DateHelper.formatGenericDate(basket?.expiryDate)
    }

    /**
     * Set Status balance
     *
     * @param context
     */
    fun setStatusBalance(context: Context) {

        // Both lists are cleared first so that calling this again replaces the entries instead of
        // appending duplicates.
        statusBalanceList.clear()
        bundlesBalanceList?.clear()

        // This variable is given a new list in each block, so every StatusBalance gets its own
        // list instead of a shared one.
        var destinationList: ArrayList<BalanceDestination>

        //region add Internet balance details

        balanceDetails?.internet?.let { array ->

            destinationList = ArrayList()
            // Each destination object is tagged in place, so the tag also shows on the same
            // objects inside balanceDetails.
            array.forEach { destination ->
                destination.balanceType = TYPE_INTERNET
                destinationList.add(destination)
            }
            // A group is added whenever the internet array exists, even if it is empty, while a
            // null array adds nothing; the groups are added in the order internet, voice,
            // messaging.
            statusBalanceList.add(StatusBalance(destinationList, TYPE_INTERNET))
        }

        //endregion

        //region add Calls balance details

        balanceDetails?.voice?.let { array ->

            destinationList = ArrayList()
            array.forEach { destination ->
                destination.balanceType = TYPE_VOICE
                destinationList.add(destination)
            }
            statusBalanceList.add(StatusBalance(destinationList, TYPE_VOICE))
        }

        //endregion

        //region add Messages balance details

        balanceDetails?.messaging?.let { array ->

            destinationList = ArrayList()
            array.forEach { destination ->
                destination.balanceType = TYPE_MESSAGING
                destinationList.add(destination)
            }
            statusBalanceList.add(StatusBalance(destinationList, TYPE_MESSAGING))
        }

        //endregion

        //region Set up bundles cell

        // add active bundles array to bundlesBalanceList
        val bundlesArray = bundles
        // All named active bundles go into a single entry instead of one entry each.
        if (bundlesArray.size > 0) {
            val balance = StatusBalance()
            balance.bundles = bundlesArray
            balance.type = TYPE_BUNDLES
            bundlesBalanceList?.add(balance)
        }

        // check for Free to Talk, Free to Surf and add them to bundlesBalanceList
        profileData?.let { profile ->
            if (profile.freeToTalk == true) {
                // Free offers come after the bundles entry as TYPE_MESSAGE entries carrying
                // "voice" or "data"; the flags are compared with true because they are nullable.
                bundlesBalanceList?.add(StatusBalance("voice", TYPE_MESSAGE))
            }
            if (profile.freeToSurf == true) {
                bundlesBalanceList?.add(StatusBalance("data", TYPE_MESSAGE))
            }
        }

        // check if there is any bundles object to show and add the section cell
        if (bundlesBalanceList != null && bundlesBalanceList.size > 0)
            // The marker is added last, so the bundles section follows the balance groups. For
            // example, internet and voice data plus one free offer give three entries: internet,
            // voice, then the marker.
            statusBalanceList.add(StatusBalance("", TYPE_STATUS_BUNDLES))

        //endregion
    }

    /**
     * Get active bundles
     */
    private val bundles: ArrayList<ActiveBundle>
        get() {

            // Bundles whose name UtilitiesHelper.isEmpty rejects are dropped, and the result is a
            // new list, so the entry built from it does not share activeBundles.
            activeBundles?.let { array ->

                return ArrayList(array.filter { bundle ->
                    !UtilitiesHelper.isEmpty(bundle.name)
                })

            }

            // When activeBundles is null this returns an empty list, which makes the bundles step
            // add no entry.
            return ArrayList()
        }

    /**
     * Get Balance expiring Account
     *
     * @param context
     */
    fun getBalanceExpiringAccount(context: Context): SpannableString? {

        // This stays null, and is returned as null, unless a closest-expiry basket exists with a
        // positive value, a non-empty expiry date and a balance that formats to non-empty text.
        var spannableString: SpannableString? = null
        closestExpirationInfo?.let { basket ->

            if (basket.value > 0 && !UtilitiesHelper.isEmpty(basket.expiryDate)) {

                // format balance
                var formattedBalance: String? = null
                // Any exception while formatting leaves formattedBalance null, which the check
                // below turns into a null result.
                try {
                    formattedBalance = (BalanceFormatter.formatData(basket.value,
                        "\u20ac", true)).toString()
                } catch (e: Exception) {
                }

                if (!UtilitiesHelper.isEmpty(formattedBalance)) {

                    // format date
                    val dateString = DateHelper.formatGenericDate(basket.expiryDate)

                    // Set balance
                    val expiresOn = context.getString(R.string.expires_on_partial)
                    // The localized pattern receives the balance first and the date second.
                    val firstPart = String.format(expiresOn, formattedBalance,
                        dateString)

                    spannableString = SpannableString(firstPart)

                    // This bolds the first formattedBalance.length characters, which covers the
                    // balance only when the pattern puts it at the very start; for example, a
                    // 6-character balance bolds characters 0 to 6.
                    if (formattedBalance != null) {
                        spannableString.setSpan(
                            CalligraphyTypefaceSpan(
                                TypefaceHelper.get(
                                    context,
                                    "fonts/Manrope-ExtraBold.ttf"
                                )
                            ), 0, formattedBalance.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                    // This bolds the last dateString.length characters, so the date must end the
                    // formatted text; for a 30-character text and a 10-character date, the span
                    // runs from 20 to 30.
                    spannableString.setSpan(
                        CalligraphyTypefaceSpan(
                            TypefaceHelper.get(
                                context,
                                "fonts/Manrope-ExtraBold.ttf"
                            )
                        ), spannableString.length - dateString.length, spannableString.length,
                        0
                    )
                }
            }
        }

        return spannableString
    }

    //endregion



    //region companion object

    companion object {
        /**
         * These tags are set on StatusBalance entries and on each destination's balanceType: 1 to
         * 3 name the balance groups, 4 the bundles marker, 102 a free offer and 103 the
         * active-bundles entry.
         */
        const val TYPE_VOICE = 1
        const val TYPE_MESSAGING = 2
        const val TYPE_INTERNET = 3
        const val TYPE_BUNDLES = 103
        const val TYPE_MESSAGE = 102
        const val TYPE_STATUS_BUNDLES = 4
    }

    //endregion

}
