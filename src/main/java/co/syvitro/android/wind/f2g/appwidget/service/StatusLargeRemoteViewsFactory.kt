/*
 * Builds the rows of a large status widget list. onDataSetChanged loads the latest status for the
 * account named in the intent, keeps only voice, messaging and internet balances, and flattens
 * their destinations into one list of detail items. getCount and getViewAt then read that list,
 * filling one row per item with a name, a value or unlimited text, an expiry line and a category
 * label. That list is the only state shared between the refresh and the row calls, and onDestroy
 * empties it.
 */
package co.syvitro.android.wind.f2g.appwidget.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper
import co.syvitro.android.wind.f2g.model.BalanceDestination
import co.syvitro.android.wind.f2g.model.BalanceDetailsItem
import co.syvitro.android.wind.f2g.model.Status
import co.syvitro.android.wind.f2g.util.helper.BalanceFormatter
import co.syvitro.android.wind.f2g.util.helper.DateHelper
import co.syvitro.android.wind.f2g.util.helper.UserHelper

import java.util.ArrayList

class StatusLargeRemoteViewsFactory(context: Context?, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {
    private val context: Context = AppWidgetHelper.getLocalizedContext(context)
    /**
     * A missing extra gives a null that toString turns into the text "null", and that text is then
     * used as the username for the lookup.
     */
    private val account: String = intent.getStringExtra("appWidgetAcount").toString()
    /**
     * Starts empty, so getCount is 0 until the first successful refresh.
     */
    private var balanceDetailsItems: ArrayList<BalanceDetailsItem> = ArrayList()

    /**
     * Nothing is prepared here; data is loaded only in onDataSetChanged.
     */
    override fun onCreate() {

    }

    /**
     * A missing user or status returns early and keeps the previous list. Only a found status
     * replaces the list.
     */
    override fun onDataSetChanged() {
        val user = UserHelper.getUserWithUsername(context, account)
        user ?: return

        val status = UserHelper.getLatestStatus(context, user)
        status?.let {
            // A fresh list is made before refilling, so repeated refreshes do not pile up
            // duplicate rows.
            balanceDetailsItems = ArrayList()
            // setStatusBalance runs before statusBalanceList is read, so the list is read after
            // that call.
            it.setStatusBalance(context)
            val statusBalances = it.statusBalanceList
            if (statusBalances?.isNotEmpty() == true) {
                // Example: balances of types voice, internet and any other type leave two eligible
                // entries. A null or empty list adds nothing.
                val eligibleBalances = statusBalances
                    .asSequence()
                    .filter { balance ->
                        balance.type == Status.TYPE_VOICE ||
                                balance.type == Status.TYPE_MESSAGING ||
                                balance.type == Status.TYPE_INTERNET
                    }
                    .toList()
                if (eligibleBalances.isNotEmpty()) {
                    (0 until eligibleBalances.size).forEach { i ->
                        try {
                            // An exception from one balance is caught and printed below. The loop
                            // then moves to the next balance, and items already added from the
                            // failing one stay.
                            val dataBalanceTypes = eligibleBalances[i].detailItems

                            val dataBalances = mutableListOf<BalanceDestination>()
                            dataBalances.addAll(dataBalanceTypes)

                            for (balance in dataBalances) {
                                // This local shadows the field, hence the explicit this.
                                // Destinations with null details contribute nothing.
                                val balanceDetailsItems = balance.balanceDetails

                                if (balanceDetailsItems != null) {
                                    this.balanceDetailsItems.addAll(balanceDetailsItems)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        balanceDetailsItems.clear()
    }

    override fun getCount(): Int {
        return balanceDetailsItems.size
    }

    /**
     * Fills the row at position, which must be below getCount. A balanceCategory outside the four
     * known keys, including null, leaves the type label empty.
     */
    override fun getViewAt(position: Int): RemoteViews {
        val balanceDetailsItem = balanceDetailsItems[position]
        val rv = RemoteViews(context.packageName, R.layout.widget_status_large_item)

        // Items with balanceType 1 take the isMb branches, which show formattedValue instead of
        // formatting value with its unit symbol.
        val isMb = balanceDetailsItem.balanceType == 1

        // All four text views are set visible on every row, whatever their earlier state.
        rv.setViewVisibility(R.id.widget_status_large_item_balance_account_name, View.VISIBLE)
        rv.setViewVisibility(R.id.widget_status_large_item_balance_account_balance, View.VISIBLE)
        rv.setViewVisibility(
            R.id.widget_status_large_item_balance_account_expiring_balance,
            View.VISIBLE
        )
        rv.setViewVisibility(
            R.id.widget_status_large_item_balance_account_expiring_date,
            View.VISIBLE
        )

        //NAME
        if (!TextUtils.isEmpty(balanceDetailsItem.balance?.destination) && balanceDetailsItem.balance?.destination != "MB") {
            // The name is shown only when the destination is non-empty and not the text "MB";
            // otherwise it is blanked.
            rv.setTextViewText(
                R.id.widget_status_large_item_balance_account_name,
                balanceDetailsItem.balance?.destination
            )
        } else {
            rv.setTextViewText(R.id.widget_status_large_item_balance_account_name, "")
        }

        //BALANCE
        if (balanceDetailsItem.balance?.value!! >= 0) {
            // Reached only when value is zero or more; the check before it throws if balance or
            // value is null. unlimited set to true or null both show the unlimited string, and a
            // negative value blanks the field.
            if (balanceDetailsItem.balance?.unlimited == false) {
                if (!isMb) {
                    rv.setTextViewText(
                        R.id.widget_status_large_item_balance_account_balance,
                        BalanceFormatter.formatData(
                            balanceDetailsItem.balance?.value ?: 0.0,
                            balanceDetailsItem.balance!!.unitOfMeasurementSymbol,
                            false
                        )
                    )
                } else {
                    rv.setTextViewText(
                        R.id.widget_status_large_item_balance_account_balance,
                        balanceDetailsItem.balance?.formattedValue
                    )
                }
            } else {
                rv.setTextViewText(
                    R.id.widget_status_large_item_balance_account_balance,
                    context.getString(R.string.unlimited)
                )
            }
        } else {
            rv.setTextViewText(R.id.widget_status_large_item_balance_account_balance, "")
        }


        //EXPIRATION BALANCE
        rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, "")

        //EXPIRATION DATE
        rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_date, "")

        // Both expiry views were cleared just above, and only the expiring-balance view may be
        // refilled, so the expiry-date view always stays empty. For a limited balance a null
        // closestExpirationInfo leaves the line blank. The else branch force-unwraps balance for
        // its own expiry date.
        if (balanceDetailsItem.balance?.unlimited == false) {
            val expirationInfo = balanceDetailsItem.closestExpirationInfo

            if (expirationInfo != null) {
                val expiringBalanceValue = expirationInfo.value ?: 0.0

                // Example: an expiration value of 0.0, or a null value coerced to 0.0, blanks the
                // line. A value of 2.5 shows the formatted amount, a space, then expire_on filled
                // with the formatted date.
                if (expiringBalanceValue > 0.0) {
                    var expiringBalanceText = ""
                    if (!isMb) {
                        expiringBalanceText =
                            BalanceFormatter.formatData(
                                expiringBalanceValue,
                                expirationInfo.unitOfMeasurementSymbol,
                                false
                            ).toString() + " " + String.format(
                                context.getString(R.string.expire_on),
                                DateHelper.formatGenericDate(expirationInfo.expiryDate)
                            )
                    } else {
                        expiringBalanceText = "" + expirationInfo.formattedValue + " " + String.format(
                            context.getString(R.string.expire_on),
                            DateHelper.formatGenericDate(expirationInfo.expiryDate)
                        )
                    }
                    rv.setTextViewText(
                        R.id.widget_status_large_item_balance_account_expiring_balance,
                        expiringBalanceText
                    )
                } else {
                    rv.setTextViewText(
                        R.id.widget_status_large_item_balance_account_expiring_balance,
                        ""
                    )
                }
            }
        } else {
            // An unlimited or unknown balance shows only expire_on with the balance's own expiry
            // date, without any amount.
            val expiringDate = String.format(
                context.getString(R.string.expire_on),
                DateHelper.formatGenericDate(balanceDetailsItem.balance!!.expiryDate)
            )
            rv.setTextViewText(
                R.id.widget_status_large_item_balance_account_expiring_balance,
                expiringDate
            )
        }

        //TYPE
        when (balanceDetailsItem.balanceCategory) {
            "left" -> rv.setTextViewText(
                R.id.widget_status_large_item_balance_account_type,
                context.getString(R.string.status_details_bonus)
            )
            "right" -> rv.setTextViewText(
                R.id.widget_status_large_item_balance_account_type,
                context.getString(R.string.status_details_bundles)
            )
            "happyNights" -> rv.setTextViewText(
                R.id.widget_status_large_item_balance_account_type,
                context.getString(R.string.status_details_happy_nights)
            )
            "blender" -> rv.setTextViewText(
                R.id.widget_status_large_item_balance_account_type,
                context.getString(R.string.status_details_blender)
            )
            else -> rv.setTextViewText(R.id.widget_status_large_item_balance_account_type, "")
        }

        return rv
    }

    /**
     * The host shows this layout while a row is still being built.
     */
    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_status_large_loading)
    }

    /**
     * All rows use one item layout, matching getViewAt.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are row positions, and hasStableIds reports true, so an id names a slot rather than a
     * particular balance item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    companion object {

        val TAG: String = StatusLargeRemoteViewsFactory::class.java.simpleName
    }
}
