/*
 * Shows the treat bundles as a list under a collapsing header. fetchData starts the request,
 * onDismiss stores the returned WTreats in logNWin and passes its bundle list to initView, and
 * setData turns that list into TreatView rows for TreatsAdapter. logNWin is shared by setTitle,
 * rowsForBundles and onDismiss, so it must be assigned before any rows are built. onRetry and any
 * TreatEvent reload the data.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.TreatsAdapter
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.event.TreatEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WINDBundle
import co.syvitro.android.wind.f2g.model.WTreats
import co.syvitro.android.wind.f2g.model.local.TreatView
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.support.utils.helper.UtilitiesHelper
import com.annimon.stream.Stream
import org.greenrobot.eventbus.Subscribe
import rx.android.app.AppObservable

class TreatsFragment : RecyclerHeaderFragment() {

    @JvmField
    var logNWin: WTreats? = null

    private fun fetchData() {
        beginLoading()
        // The fragment itself is passed to getTreats, and the returned observable is bound to this
        // fragment through AppObservable.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().getTreats(context, WApplication.activeUser, this))
    }

    override fun handleArgs() {
        val args = arguments
        // Missing arguments or a missing "title" key fall back to the default title string.
        if (args != null && args.containsKey("title"))
            title = args.getString("title")
        else
            title = getString(R.string.log_n_win_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before super.onActivityCreated so the name is already in place when the base class
        // runs.
        screenName = "LognWin"
        super.onActivityCreated(savedInstanceState)
        // handleArgs must run before setTitle, which reads title; fetchData comes last so the
        // header is set up first.
        handleArgs()
        loadImage()
        setTitle()
        fetchData()
    }

    override fun loadImage() {
        try {
            // Any exception while reading the asset entry or loading it leaves the default header
            // drawable.
            val cfg = ConfigManager.getAssets()["log_n_win"]
            ImageProvider.loadImage(cfg, R.drawable.img_header_default, binding.header)
        } catch (e: Exception) {
            binding.header.setImageResource(R.drawable.img_header_default)
        }

    }

    override fun setTitle() {
        super.setTitle()
        binding.collapsingToolbar.title = title

        // The subtitle is written only once logNWin is set. When the list is null the count
        // defaults to 1. For example, 3 bundles give "3 " plus the plural string, while 1 or 0
        // give the singular.
        if (logNWin != null) {
            val packs = logNWin!!.treats
            var size = 1
            if (packs?.list != null) {
                size = packs.list!!.size
            }
            val subTitle = size.toString() + " " + if (size > 1)
                getString(R.string.bundles)
            else
                getString(R.string.bundle)

            binding.collapsingToolbar.subtitle = subTitle
        }
    }

    /**
     * Builds an optional type -5 row, one row per bundle in input order, then one type 5 row; for
     * 2 bundles with notifications that makes 4 rows.
     */
    private fun rowsForBundles(responseData: ArrayList<WINDBundle>): ArrayList<TreatView> {

        val titles = ArrayList<TreatView>()

        // logNWin is dereferenced with !!, so this throws if no WTreats has been stored yet.
        if (!UtilitiesHelper.isEmpty(logNWin!!.treats?.notifications)) {
            // notification row shown above the bundles
            val titleViewObject = TreatView()
            titleViewObject.type = -5
            titleViewObject.message = logNWin!!.treats?.notifications
            titles.add(titleViewObject)
        }

        Stream.of(responseData).forEach { treat ->
            val titleViewObject = TreatView()
            titleViewObject.treat = treat
            titleViewObject.title = treat.title

            if (logNWin != null && logNWin!!.treats != null && logNWin!!.treats!!.activeTreats != null) {
                // A bundle is marked active when its onlineBundleId appears in activeTreats.
                if (logNWin!!.treats!!.activeTreats!!.contains(treat.onlineBundleId)) {
                    titleViewObject.isActive = true
                }
            }

            // Message and icon are set only when bonus is non-empty. toFirst is appended after a
            // space when present. Bonus types other than SMS, Data and Voice get the generic bonus
            // icon.
            if (!UtilitiesHelper.isEmpty(treat.bonus)) {
                if (!UtilitiesHelper.isEmpty(treat.toFirst)) {
                    titleViewObject.message = treat.bonus + " " + treat.toFirst
                } else {
                    titleViewObject.message = treat.bonus
                }
                when (treat.lognWinBonusType) {
                    "SMS" -> titleViewObject.iconRes = R.drawable.ic_sms
                    "Data" -> titleViewObject.iconRes = R.drawable.ic_mb
                    "Voice" -> titleViewObject.iconRes = R.drawable.ic_minutes
                    else -> titleViewObject.iconRes = R.drawable.ic_bonus
                }
            }

            // Every row gets the same eligibility from the treats object, and false when that
            // object is missing.
            titleViewObject.isEligible = logNWin?.treats?.isEligible ?: false
            titleViewObject.duration = treat.daysToExpireDescription

            titles.add(titleViewObject)
        }
        // trailing row after the bundles
        val defaultCategoryView = TreatView()
        defaultCategoryView.type = 5
        titles.add(defaultCategoryView)
        return titles
    }

    override fun setData(data: ArrayList<out WModel>) {
        val adapter = TreatsAdapter(activity, navigationManager, rowsForBundles(data as ArrayList<WINDBundle>))
        // setData runs again after each reload, so the margin decoration is added only when none
        // exists; otherwise the margins would stack.
        if (binding.bundlesRV.itemDecorationCount == 0) binding.bundlesRV.addItemDecoration(MarginItemDecoration(resources
                .getDimensionPixelSize(R.dimen.padding_medium)))
        binding.bundlesRV.adapter = adapter
        adapter.notifyItemRangeInserted(0, data.size)
    }

    override fun onDismiss(model: WModel) {
        logNWin = model as WTreats
        // The response is stored even when treats is null, but then no list is passed on.
        if (logNWin!!.treats != null) {
            initView(logNWin!!.treats!!.list)
        }
    }

    override fun onRetry(reason: Int) {
        fetchData()
    }

    @Subscribe
    fun onTreatEvent(event: TreatEvent?) {
        fetchData()
    }

    override fun shouldSubscribe(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): TreatsFragment {
            val fragment = TreatsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
