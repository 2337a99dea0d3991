/*
 * Turns a list of BundleView items into RecyclerView rows. Each row's layout comes from the item's
 * type, and the row is filled from that item's fields. getItemViewType hands the type to
 * onCreateViewHolder, which builds a holder that remembers it, and onBindViewHolder switches on
 * that remembered type. Clickable views get the item stored in their tag and this adapter as their
 * listener, so the single onClick recovers the item and acts by view id. The favouriteBundles
 * field is shared state: binding reads it to mark hearts, and favourite clicks change it, post a
 * FavouriteEvent and send a request; setData swaps list and favourites without notifying the
 * RecyclerView.
 */
package co.syvitro.android.wind.f2g.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.IBundleActionBinding
import co.syvitro.android.wind.f2g.databinding.IBundleBalanceRowBinding
import co.syvitro.android.wind.f2g.databinding.IBundleBalanceRowInfoBinding
import co.syvitro.android.wind.f2g.databinding.IBundleF2gBinding
import co.syvitro.android.wind.f2g.databinding.IBundleFooterBinding
import co.syvitro.android.wind.f2g.databinding.IBundleTitleBinding
import co.syvitro.android.wind.f2g.databinding.IBundleUnlimitedBinding
import co.syvitro.android.wind.f2g.databinding.ITreatsNotificationBinding
import co.syvitro.android.wind.f2g.event.FavouriteEvent
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.io.network.ResponseListener
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.navigation.NavigationManager
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * showFavorite is nullable, and only an explicit false hides the favourite icon, so null behaves
 * like true.
 */
class BundlesAdapter(
    var context: Context,
    var data: ArrayList<BundleView>,
    var favouriteBundles: FavouriteBundles = FavouriteBundles(),
    val navigationManager: NavigationManager,
    var isNewTopUp: Boolean = false,
    var showFavorite: Boolean? = true
) : RecyclerView.Adapter<BundlesAdapter.ViewHolder>(), View.OnClickListener {
    private val inflater = LayoutInflater.from(context)!!
    /**
     * One Animation instance, loaded once, is started on every spinner view bound in F2G and
     * unlimited rows, so all those views share it.
     */
    private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
    /**
     * Resolved once and used as the SRC_ATOP tint on bonus row icons.
     */
    private val purple = ContextCompat.getColor(context, R.color.icon_purple)
    /**
     * Button labels are read once here, so binding a TYPE_BUTTON row only picks between the two
     * cached strings.
     */
    private val actionTopUp = context.getString(R.string.top_up)
    private val actionActivate = context.getString(R.string.activate)

    init {
        // With fillAfter off, a view returns to its untransformed state once the rotation ends
        // instead of holding the last frame.
        rotateAnimation.fillAfter = false
    }

    /**
     * type is the view type passed in at creation. RecyclerView only binds a holder to items of
     * the same view type, so vh.type matches data[position].type during binding, and the casts in
     * onBindViewHolder rely on that.
     */
    open inner class ViewHolder(open var binding: ViewDataBinding, var type: Int) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowViewHolder(
        var bundleBinding: IBundleBalanceRowBinding,
        type: Int
    ) : ViewHolder(bundleBinding, type)

    inner class RowInfoViewHolder(
        var bundleInfoBinding: IBundleBalanceRowInfoBinding,
        type: Int
    ) : ViewHolder(bundleInfoBinding, type)

    inner class TitleViewHolder(var titleBinding: IBundleTitleBinding, type: Int) : ViewHolder(
        titleBinding,
        type
    )

    inner class HeaderViewHolder(
        var headerBinding: ITreatsNotificationBinding,
        type: Int
    ) : ViewHolder(headerBinding, type)

    inner class FooterViewHolder(
        var footerBinding: IBundleFooterBinding,
        type: Int
    ) : ViewHolder(footerBinding, type)

    inner class ButtonViewHolder(
        var actionBinding: IBundleActionBinding,
        type: Int
    ) : ViewHolder(actionBinding, type)

    inner class ButtonUnlimitedViewHolder(
        var actionBinding: IBundleUnlimitedBinding,
        type: Int
    ) : ViewHolder(actionBinding, type)

    inner class ButtonF2gViewHolder(
        var actionBinding: IBundleF2gBinding,
        type: Int
    ) : ViewHolder(actionBinding, type)

    /**
     * Seven types get a dedicated layout. Every other type, including bonus, voice, messaging,
     * internet, unlimited and 5G rows, falls to the else branch and gets a RowViewHolder. Example:
     * a TYPE_TITLE item yields a TitleViewHolder around IBundleTitleBinding. Layouts are inflated
     * with attachToParent false because RecyclerView attaches them itself, and each root's tag is
     * set to its holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        when (viewType) {
            BundleView.TYPE_BUTTON_F2G -> {
                val binding = IBundleF2gBinding.inflate(inflater, parent, false)
                viewHolder = ButtonF2gViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            BundleView.TYPE_BUTTON_UNLIMITED -> {
                val binding = IBundleUnlimitedBinding.inflate(inflater, parent, false)
                viewHolder = ButtonUnlimitedViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            BundleView.TYPE_DATA_JUMP -> {
                val binding = IBundleBalanceRowInfoBinding.inflate(inflater, parent, false)
                viewHolder = RowInfoViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            BundleView.TYPE_HEADER -> {
                val binding = ITreatsNotificationBinding.inflate(inflater, parent, false)
                viewHolder = HeaderViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            BundleView.TYPE_FOOTER -> {
                val binding = IBundleFooterBinding.inflate(inflater, parent, false)
                viewHolder = FooterViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            BundleView.TYPE_TITLE -> {
                val binding = IBundleTitleBinding.inflate(inflater, parent, false)
                viewHolder = TitleViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            BundleView.TYPE_BUTTON -> {
                val binding = IBundleActionBinding.inflate(inflater, parent, false)
                viewHolder = ButtonViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
            else -> {
                val binding = IBundleBalanceRowBinding.inflate(inflater, parent, false)
                viewHolder = RowViewHolder(binding, viewType)
                binding.root.tag = viewHolder
            }
        }
        return viewHolder
    }

    /**
     * The item's own type becomes the view type, which is what RecyclerView pools holders by and
     * what onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    /**
     * Each branch casts vh to the holder class made for that type in onCreateViewHolder; a branch
     * casting to a different class would throw ClassCastException. Only position's item is read,
     * so the data list must still match what the RecyclerView was last told.
     */
    override fun onBindViewHolder(vh: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bundleView: BundleView = data[position]
        when (vh.type) {
            BundleView.TYPE_BUTTON_F2G -> {//Button
                val actionBinding = (vh as ButtonF2gViewHolder).actionBinding
                // The button is enabled unless the item is disabled. When isDisabled is true the
                // spinner is stopped and hidden; otherwise it is shown and starts the shared
                // rotation.
                actionBinding.unlimitedIV.isEnabled = !bundleView.isDisabled
                if (!actionBinding.unlimitedIV.isEnabled) {
                    actionBinding.unlimitedLoadingIV.clearAnimation()
                    actionBinding.unlimitedLoadingIV.visibility = View.GONE
                } else {
                    actionBinding.unlimitedLoadingIV.visibility = View.VISIBLE
                    actionBinding.unlimitedLoadingIV.startAnimation(rotateAnimation)
                }
                actionBinding.unlimitedInfoTV.text = bundleView.info
                // Both views carry the item because onClick treats unlimitedIV and
                // unlimitedLoadingIV alike and reads it from whichever was tapped.
                actionBinding.unlimitedIV.tag = bundleView
                actionBinding.unlimitedLoadingIV.tag = bundleView
                // Hands this adapter to the binding as its click listener so taps reach onClick.
                actionBinding.setOnClickListener(this)

                actionBinding.duration = bundleView.duration
                actionBinding.durationDetails = bundleView.durationDetails
            }
            // Binds exactly like the F2G branch; only the layout class differs.
            BundleView.TYPE_BUTTON_UNLIMITED -> {//Button
                val actionBinding = (vh as ButtonUnlimitedViewHolder).actionBinding
                actionBinding.unlimitedIV.isEnabled = !bundleView.isDisabled
                if (!actionBinding.unlimitedIV.isEnabled) {
                    actionBinding.unlimitedLoadingIV.clearAnimation()
                    actionBinding.unlimitedLoadingIV.visibility = View.GONE
                } else {
                    actionBinding.unlimitedLoadingIV.visibility = View.VISIBLE
                    actionBinding.unlimitedLoadingIV.startAnimation(rotateAnimation)
                }
                actionBinding.unlimitedInfoTV.text = bundleView.info
                actionBinding.unlimitedIV.tag = bundleView
                actionBinding.unlimitedLoadingIV.tag = bundleView
                actionBinding.setOnClickListener(this)

                actionBinding.duration = bundleView.duration
                actionBinding.durationDetails = bundleView.durationDetails
            }
            BundleView.TYPE_BUTTON -> {//Button
                val actionBinding = (vh as ButtonViewHolder).actionBinding
                // Example: an item with isTopUpBundle true shows the top-up label, and any other
                // item shows the activate label. The cost is bound as price whatever the label.
                actionBinding.action =
                    if (bundleView.isTopUpBundle) actionTopUp else actionActivate
                actionBinding.price = bundleView.cost
                actionBinding.buttonL.isEnabled = !bundleView.isDisabled
                // Stored so the buttonL branch of onClick can pick top-up or activation for this
                // item.
                actionBinding.buttonL.tag = bundleView
                actionBinding.setOnClickListener(this)

                actionBinding.duration = bundleView.duration
                actionBinding.durationDetails = bundleView.durationDetails
            }
            BundleView.TYPE_TITLE -> {//TitleRow
                val holder = vh as TitleViewHolder
                holder.titleBinding.title = bundleView.title
                // The end drawable is picked in priority order: the unlimited badge when
                // isUnlimitedMaster is exactly true, else the giga badge, else the more badge,
                // else 0 for none. Example: a bundle with hasGigaButton and hasMoreBundle both
                // true shows only the giga badge.
                holder.titleBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    when {
                        bundleView.bundle.isUnlimitedMaster == true -> {
                            R.drawable.ic_unlimited_bundle_badge
                        }
                        bundleView.bundle.hasGigaButton -> {
                            R.drawable.ic_thebutton_eligible
                        }
                        bundleView.bundle.hasMoreBundle -> {
                            R.drawable.ic_more_eligible
                        }
                        else -> {
                            0
                        }
                    },
                    0
                )
                // The info icon appears only when notes hold text. The else branch clears tag and
                // listener because a recycled title view could otherwise keep the previous item's
                // tag and open its notes.
                if (!bundleView.bundle.notes.isNullOrBlank()) {
                    holder.titleBinding.infoIV.visibility = View.VISIBLE
                    holder.titleBinding.infoIV.tag = bundleView
                    holder.titleBinding.infoIV.setOnClickListener(this)
                } else {
                    holder.titleBinding.infoIV.visibility = View.GONE
                    holder.titleBinding.infoIV.tag = null
                    holder.titleBinding.infoIV.setOnClickListener(null)
                }
                // The heart shows only for eligible bundles while an active user is present and
                // showFavorite is not false. Its selected state is whether the current favourites
                // contain this bundle's online id, so it reflects favouriteBundles as of this
                // bind.
                if (bundleView.bundle.isEligibleToAddToFavorites && WApplication.activeUser != null && showFavorite != false) {
                    holder.titleBinding.favIV.visibility = View.VISIBLE
                    holder.titleBinding.favIV.isSelected =
                        favouriteBundles.favoriteBundles.contains(bundleView.bundle.onlineBundleId)
                    holder.titleBinding.favIV.tag = bundleView
                    holder.titleBinding.favIV.setOnClickListener(this)
                } else {
                    holder.titleBinding.favIV.visibility = View.GONE
                    holder.titleBinding.favIV.tag = null
                    holder.titleBinding.favIV.setOnClickListener(null)
                }
            }
            BundleView.TYPE_BONUS -> {//RowBonus
                val bundleBinding = (vh as RowViewHolder).bundleBinding
                // Example: a message "5GB" becomes the bonus label, a space, then "5GB".
                bundleBinding.title = context.getString(R.string.bonus) + " " + bundleView.message
                bundleBinding.iconIV.setImageResource(bundleView.iconRes)

                // Tints whatever icon resource the item names with the cached purple, drawn over
                // the icon's own pixels.
                bundleBinding.iconIV.setColorFilter(
                    PorterDuffColorFilter(
                        purple,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )

                // The subtitle line is shown only with non-blank text; otherwise it is hidden and
                // the bound subtitle value is left as it was.
                if (!bundleView.subTitle.isNullOrBlank()) {
                    bundleBinding.subtitle = bundleView.subTitle
                    bundleBinding.subTitleTV.visibility = View.VISIBLE
                } else {
                    bundleBinding.subTitleTV.visibility = View.GONE
                }
            }
            BundleView.TYPE_VOICE -> {//RowIcon
                val bundleBinding = (vh as RowViewHolder).bundleBinding
                bundleBinding.title = bundleView.info
                bundleBinding.iconIV.setImageResource(bundleView.iconRes)
                bundleBinding.subTitleTV.visibility = View.GONE
                // The rollover icon goes at the end of the title only when hasReflection returns
                // true, and 0 clears any drawable left from a recycled row.
                bundleBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (bundleView.hasReflection()) R.drawable.ic_rollover_large else 0, 0
                )
            }
            // Same binding as the voice row.
            BundleView.TYPE_MESSAGING -> {//RowIcon
                val bundleBinding = (vh as RowViewHolder).bundleBinding
                bundleBinding.title = bundleView.info
                bundleBinding.iconIV.setImageResource(bundleView.iconRes)
                bundleBinding.subTitleTV.visibility = View.GONE
                bundleBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (bundleView.hasReflection()) R.drawable.ic_rollover_large else 0, 0
                )
            }
            BundleView.TYPE_INTERNET -> {//RowTitle
                // The row is filled only when UtilitiesHelper.isEmpty reports the message as
                // non-empty; with an empty message nothing in the holder is set.
                if (!UtilitiesHelper.isEmpty(bundleView.message)) {
                    val bundleBinding = (vh as RowViewHolder).bundleBinding
                    bundleBinding.title = bundleView.message
                    bundleBinding.iconIV.setImageResource(bundleView.iconRes)
                    bundleBinding.subTitleTV.visibility = View.GONE
                    bundleBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, if (bundleView.hasReflection()) R.drawable.ic_rollover_large else 0, 0
                    )
                }
            }
            BundleView.TYPE_FOOTER -> {//Footer
                val footerBinding = (vh as FooterViewHolder).footerBinding
                // The footer shows a fixed string and uses no field of the item.
                footerBinding.title = context.getString(R.string.vat)
            }
            BundleView.TYPE_HEADER -> {//Header
                (vh as HeaderViewHolder).headerBinding.info = bundleView.title
            }
            // Sets only icon and message; no end drawable is set here, unlike the voice and
            // messaging rows.
            BundleView.TYPE_UNLIMITED -> {
                val bundleBinding = (vh as RowViewHolder).bundleBinding
                bundleBinding.title = bundleView.message
                bundleBinding.iconIV.setImageResource(bundleView.iconRes)
                bundleBinding.subTitleTV.visibility = View.GONE
            }
            BundleView.TYPE_5G -> {//RowIcon only title
                val bundleBinding = (vh as RowViewHolder).bundleBinding
                bundleBinding.title = bundleView.message
                // A blank subtitle means no info icon and no click handling, with tag and listener
                // cleared for recycled views. Otherwise the info icon is shown, and a tap reaches
                // the titleTV branch of onClick, which parses subTitle as a Uri.
                if (bundleView.subTitle.isNullOrBlank()) {
                    bundleBinding.titleTV.tag = null
                    bundleBinding.titleTV.setOnClickListener(null)
                    bundleBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    bundleBinding.titleTV.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_5g_info,
                        0
                    )
                    bundleBinding.titleTV.tag = bundleView
                    bundleBinding.titleTV.setOnClickListener(this)
                }
                bundleBinding.iconIV.setImageResource(bundleView.iconRes)
                bundleBinding.subTitleTV.visibility = View.GONE
            }
            // Unlike the 5G row, the info icon and listener are always set here. A tap reaches the
            // dynamicTitleTV branch of onClick, which passes subTitle to WEBVIEW_HTML under the
            // notes title.
            BundleView.TYPE_DATA_JUMP -> {//RowIconWithInfo
                val bundleInfoBinding = (vh as RowInfoViewHolder).bundleInfoBinding
                bundleInfoBinding.title = bundleView.message
                bundleInfoBinding.dynamicTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_5g_info,
                    0
                )
                bundleInfoBinding.dynamicTitleTV.tag = bundleView
                bundleInfoBinding.dynamicTitleTV.setOnClickListener(this)
                bundleInfoBinding.iconIV.setImageResource(bundleView.iconRes)
                bundleInfoBinding.subTitleTV.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the current list, so after setData the new size is reported once the RecyclerView is
     * notified.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null favourites argument becomes an empty FavouriteBundles, so later contains calls always
     * have an object to query. Nothing is notified here, so rows only change after the caller
     * refreshes the RecyclerView.
     */
    fun setData(data: ArrayList<BundleView>, favouriteBundles: FavouriteBundles?) {
        this.data = data
        this.favouriteBundles = favouriteBundles ?: FavouriteBundles()
    }

    /**
     * Every view given this listener during binding also got a BundleView tag, and the cast
     * depends on that; a view with another tag or none would make it throw. Dispatch is by view
     * id.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val bundleView = v.tag as BundleView
            when (v.id) {
                R.id.dynamicTitleTV -> {
                    navigationManager.WEBVIEW_HTML(
                        false,
                        context.getString(R.string.notes),
                        bundleView.subTitle,
                        true
                    )
                }
                R.id.titleTV -> {
                    navigationManager.openUrl(Uri.parse(bundleView.subTitle))
                }
                // The same action serves all three button views. A top-up item goes to the amount
                // screen first. Otherwise an unfreeze bundle is activated with the limited dialog
                // type and any other bundle with the plain activation type.
                R.id.unlimitedIV, R.id.unlimitedLoadingIV, R.id.buttonL -> {
                    when {
                        bundleView.isTopUpBundle -> {
                            navigationManager.TOPUP_AMOUNT(
                                false, bundleView.topUpAmount,
                                bundleView.isBankDeepLinking
                            )
                        }
                        bundleView.bundle.isUnfreeze -> {
                            bundleView.bundle.activate(context, F2GDialog.TYPE_BUNDLE_LIMITED_ACTIVATE)
                        }
                        else -> {
                            bundleView.bundle.activate(context, F2GDialog.TYPE_BUNDLE_ACTIVATE)
                        }
                    }
                }
                // An analytics event is logged before the notes screen opens, once per tap.
                R.id.infoIV -> {
                    AnalyticsHelper.logEventWithExtra(
                        "Bundles",
                        "Bundle_View_Notes"
                    )
                    navigationManager.WEBVIEW_HTML(
                        false, context.getString(R.string.notes),
                        bundleView.bundle.notes, true
                    )
                }
                R.id.favIV -> {
                    // A bundle missing from favourites means this tap adds it; otherwise it
                    // removes it. In both cases, the local set changes and an event is posted
                    // right after the request call, independent of its outcome.
                    if (!favouriteBundles.favoriteBundles.contains(bundleView.bundle.onlineBundleId)) {
                        // The request takes a list, and here it holds just the tapped bundle's
                        // online id.
                        val onlineBundleIds: ArrayList<String> = ArrayList()
                        onlineBundleIds.add(bundleView.bundle.onlineBundleId)
                        RequestManager.getInstance().addBundleToFavorites(
                            context,
                            WApplication.activeUser, onlineBundleIds,
                            object : ResponseListener {
                                override fun onSuccess(model: WModel) {
                                    AnalyticsHelper.logEventWithExtra(
                                        "Bundles",
                                        "Bundle_Favourite_Add"
                                    )
                                    // On success the whole favourites object is replaced by the
                                    // response, cast to FavouriteBundles, so later binds read the
                                    // returned set.
                                    favouriteBundles = model as FavouriteBundles
                                }

                                // On failure an event marked false is posted, the opposite of the
                                // true posted below; favouriteBundles itself is not rolled back
                                // here.
                                override fun onError(error: WError) {
                                    EventBus.getDefault().post(
                                        FavouriteEvent(
                                            favouriteBundles,
                                            bundleView.bundle,
                                            false,
                                            bundleView.position
                                        )
                                    )
                                }

                            })
                        // The local set gains the id, which is what the heart's selected state is
                        // read from on the next bind, and a FavouriteEvent marked true is posted
                        // with the item's position.
                        favouriteBundles.favoriteBundles.add(bundleView.bundle.onlineBundleId)
                        EventBus.getDefault().post(
                            FavouriteEvent(
                                favouriteBundles,
                                bundleView.bundle,
                                true,
                                bundleView.position
                            )
                        )
                    } else {
                        val onlineBundleIds: ArrayList<String> = ArrayList()
                        onlineBundleIds.add(bundleView.bundle.onlineBundleId)
                        RequestManager.getInstance().removeBundleFromFavorites(
                            context,
                            WApplication.activeUser, onlineBundleIds,
                            object : ResponseListener {
                                // Mirrors the add callback with the removal analytics event.
                                override fun onSuccess(model: WModel) {
                                    AnalyticsHelper.logEventWithExtra(
                                        "Bundles",
                                        "Bundle_Favourite_Remove"
                                    )
                                    // On success the response replaces the whole favourites
                                    // object, as in the add path.
                                    favouriteBundles = model as FavouriteBundles
                                }

                                // On failure an event marked true is posted, the opposite of the
                                // false posted below, reporting the bundle as still favourite.
                                override fun onError(error: WError) {
                                    EventBus.getDefault().post(
                                        FavouriteEvent(
                                            favouriteBundles,
                                            bundleView.bundle,
                                            true,
                                            bundleView.position
                                        )
                                    )
                                }

                            })
                        // The id leaves the local set, and a FavouriteEvent marked false is posted
                        // with the item's position.
                        favouriteBundles.favoriteBundles.remove(bundleView.bundle.onlineBundleId)
                        EventBus.getDefault().post(
                            FavouriteEvent(
                                favouriteBundles,
                                bundleView.bundle,
                                false,
                                bundleView.position
                            )
                        )
                    }
                }
            }
        }
    }
}
