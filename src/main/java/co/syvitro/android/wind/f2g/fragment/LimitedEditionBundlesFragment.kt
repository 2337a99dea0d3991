/*
 * Shows one limited-edition bundle with a countdown to the end of its unfreeze window. After
 * onCreateView inflates the binding, onActivityCreated styles the toolbar and countdown view and
 * calls fetchData, which starts loading and binds the countdown request with this fragment as
 * callback. onSuccess stores the returned Countdown and passes it to setData, which starts the
 * timer while the window is open and fills the list. When the timer ends, countdownCompleted calls
 * setData again with the expired flag, so the bundle's button is redrawn disabled and the timer is
 * not restarted.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter
import co.syvitro.android.wind.f2g.databinding.FLimitedEditionBundlesBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.Countdown
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.helper.DateHelper
import co.syvitro.android.wind.f2g.util.helper.LLM
import co.syvitro.countdownview.CountdownView
import co.syvitro.support.utils.helper.TypefaceHelper

import kotlin.jvm.JvmStatic

import rx.android.app.AppObservable

/**
 * ====================================================================================
 * LIMITED EDITION BUNDLE FRAGMENT
 * ====================================================================================
 */
class LimitedEditionBundlesFragment : MainFragment(), CountdownView.OnCountdownCompleteListener {

    /**
     * Layout manager for the bundle list; setData replaces it with a new instance on every call.
     */
    private var llm: LLM? = null

    /**
     * Last Countdown received in onSuccess; countdownCompleted reads it to redraw the list as
     * expired, so it must be assigned before the timer ends.
     */
    lateinit var countDown: Countdown

    /**
     * Holds the single bundle shown; setData gives it a new list on each call rather than
     * appending, so repeated calls never duplicate the entry.
     */
    private val bundleGroup = BundleGroup()

    private lateinit var binding: FLimitedEditionBundlesBinding

    /**
     * ====================================================================================
     * OVERRIDDEN METHODS
     * ====================================================================================
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Assigned before the super call so the value is already set while the base class runs
        // onActivityCreated.
        screenName = "Bundles.LimitedEditionBundles"

        super.onActivityCreated(savedInstanceState)

        setTitle()

        initView()

        // requireFragmentManager throws if the fragment is no longer attached when the back arrow
        // is tapped.
        binding.toolbar.setNavigationOnClickListener { requireFragmentManager().popBackStack() }
        binding.toolbar.navigationContentDescription = getString(R.string.back)

        // Runs after initView, so the countdown view already has its colours and labels when the
        // response reaches setData.
        fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FLimitedEditionBundlesBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Every retry reason leads to the same refetch.
     */
    override fun onRetry(reason: Int) {
        fetchData()
    }

    /**
     * Called by the countdown view at its end date; passing true marks the bundle expired even if
     * the server still reported it active, which disables the button and skips restarting the
     * timer.
     */
    override fun countdownCompleted() {
        setData(countDown, true)
    }

    override fun onSuccess(data: WModel) {

        binding.scrollV.visibility = View.VISIBLE

        // The cast throws if the request delivers any model other than Countdown.
        this.countDown = data as Countdown

        setData(countDown)

        super.onSuccess(data)
    }

    /**
     * ====================================================================================
     * PRIVATE METHODS
     * ====================================================================================
     */

    private fun setTitle() {

        binding.collapsingToolbar.setExpandedTitleTypeface(
            TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf")
        )
        binding.collapsingToolbar.setCollapsedTitleTypeface(
            TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf")
        )

        binding.toolbar.setTitle(R.string.limited_edition_title)
        binding.toolbar.subtitle = null
    }

    /**
     * Sets the colours, fonts and unit labels of the countdown view once per view creation;
     * setData later supplies only the dates.
     */
    private fun initView() {

        val colorDay = ContextCompat.getColor(binding.root.context, R.color.countdown_color1)
        val colorHour = ContextCompat.getColor(binding.root.context, R.color.countdown_color2)
        val colorMinute = ContextCompat.getColor(binding.root.context, R.color.countdown_color3)
        val colorSecond = ContextCompat.getColor(binding.root.context, R.color.countdown_color4)
        val colorDisabled = ContextCompat.getColor(
            binding.root.context,
            R.color.countdown_colorDisabled
        )

        binding.cdv.setColors(colorDay, colorHour, colorMinute, colorSecond, colorDisabled)
        binding.cdv.setTypeface(
            TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf")
        )
        binding.cdv.setSecondaryTypeface(
            TypefaceHelper.get(activity, "fonts/Manrope-SemiBold.ttf")
        )

        binding.cdv.setDaysSubtitle(getString(R.string.countdown_days))
        binding.cdv.setHoursSubtitle(getString(R.string.countdown_hours))
        binding.cdv.setMinutesSubtitle(getString(R.string.countdown_minutes))
        binding.cdv.setSecondsSubtitle(getString(R.string.countdown_seconds))
    }

    private fun fetchData() {

        super.beginLoading()

        // The subscription is bound to this fragment through AppObservable, and the response comes
        // back to onSuccess through the fragment passed as callback.
        AppObservable.bindSupportFragment(
            this, RequestManager.getInstance().countdown(
                context, WApplication.activeUser, this
            )
        )
    }

    /**
     * Expired is true when either the server flag or isUnfreezeExpired is set; for example, a
     * server flag of false with isUnfreezeExpired true still disables the button and leaves the
     * timer stopped.
     */
    fun setData(countDown: Countdown, isUnfreezeExpired: Boolean = false) {

        val bundleView: BundleView?

        val mBundle = countDown.bundle
        val unfreeze = countDown.unfreeze
        val currentServerTime = countDown.currentServerTime
        var hasExpired: Boolean

        // With no bundle or no unfreeze data nothing is drawn, and any list from an earlier call
        // stays as it was.
        if (mBundle == null || unfreeze == null)
            return

        // The bundle is flagged as unfreeze before it is turned into rows.
        mBundle.isUnfreeze = true
        hasExpired = unfreeze.bundleHasExpired

        if (!hasExpired) {
            hasExpired = isUnfreezeExpired
        }

        if (!hasExpired) {

            // The timer counts from the server's current time, so the remaining time is measured
            // against the server clock rather than the device clock.
            binding.cdv
                .setCurrentDate(DateHelper.parseGenericDate(currentServerTime))
            binding.cdv.setEndDate(
                DateHelper.parseGenericDate(
                    unfreeze.activeTo
                )
            )
            binding.cdv
                .setCompleteListener(this@LimitedEditionBundlesFragment)
            binding.cdv.countdown()
        }

        bundleGroup.bundles = ArrayList()
        bundleGroup.bundles!!.add(mBundle)

        // getBundles expands the group into list rows; the !! below throws if it returns null.
        val bundles =
            BundleView.getBundles(requireContext(), bundleGroup, bundleGroup.bundles, false, true)

        // Only the first row of the F2G button type is disabled; if there is none, the expired
        // state changes nothing on screen.
        bundleView =
            bundles!!.firstOrNull { it!!.type == BundleView.TYPE_BUTTON_F2G }

        bundleView?.setDisabled(hasExpired)

        val adapter =
            BundlesAdapter(
                requireContext(),
                bundles,
                FavouriteBundles(),
                navigationManager
            )

        // A fresh layout manager and adapter replace the previous ones on each call, so
        // countdownCompleted rebuilds the whole list.
        llm = LLM(activity)
        llm!!.orientation = RecyclerView.VERTICAL
        binding.bundlesRV.layoutManager = llm

        // The count check stops repeated setData calls from stacking decorations, which would
        // widen the margins by one padding each time.
        if (binding.bundlesRV.itemDecorationCount == 0) binding.bundlesRV.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.padding_normal)
            )
        )

        binding.bundlesRV.overScrollMode = View.OVER_SCROLL_ALWAYS
        binding.bundlesRV.adapter = adapter
    }

    companion object {

        /**
         * ====================================================================================
         * NEW INSTANCE
         * ====================================================================================
         */
        @JvmStatic
        fun newInstance(args: Bundle?): LimitedEditionBundlesFragment {

            // args may be null, in which case the fragment has no arguments.
            val fragment = LimitedEditionBundlesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
