/*
 * Shows the user's additional bundles as swipeable tabs, one page per entry the server returns.
 * The toolbar is set up in onActivityCreated, while the request is issued in onResume, so the list
 * is fetched again each time the fragment comes back to the foreground. onSuccess either builds a
 * ViewPager adapter linked to the tabs or, when the list is null or empty, reports a
 * NoDataException through the base error path. onRetry either navigates to a bundle group or
 * fetches again, depending on the reason.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.MoreBundlesAdapter
import co.syvitro.android.wind.f2g.databinding.FMoreBundlesBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WMoreBundles
import co.syvitro.android.wind.f2g.util.NoDataException

import kotlin.jvm.JvmStatic

import rx.android.app.AppObservable

/**
 * ====================================================================================
 * MORE BUNDLES FRAGMENT
 * ====================================================================================
 */
class MoreBundlesFragment : MainFragment() {

    /**
     * Set in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FMoreBundlesBinding

    /**
     * ====================================================================================
     * OVERRIDDEN METHODS
     * ====================================================================================
     */

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Set before the super call so it is in place while the base class runs.
        screenName = "Bundles.MoreBundles"

        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FMoreBundlesBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Fetching here rather than in onActivityCreated reloads the bundles after every resume,
     * including returns from other screens.
     */
    override fun onResume() {
        super.onResume()

        fetchData()
    }

    override fun onSuccess(data: WModel) {
        // The base handler runs before the payload is inspected, unlike the limited edition
        // screen, which calls it last.
        super.onSuccess(data)

        val wMoreBundles = data as WMoreBundles

        // Null and empty lists both go to the else branch.
        if (wMoreBundles.moreBundles != null && wMoreBundles.moreBundles!!.isNotEmpty()) {

            // The adapter receives the server's dateTimeNow together with the bundles.
            binding.VP.adapter = MoreBundlesAdapter(
                binding.VP.context,
                childFragmentManager,
                wMoreBundles,
                wMoreBundles.dateTimeNow
            )

            // Keeps every page alive; with 4 bundles the limit is 4, so no page is destroyed while
            // swiping between them.
            binding.VP.offscreenPageLimit = wMoreBundles.moreBundles!!.size

            // Linked after the adapter is set so the tabs are built from its pages.
            binding.slidingTabs.setupWithViewPager(binding.VP)

        } else {
            // notEligibleForMore is passed along with the empty-bundles type when there is nothing
            // to show.
            super.onError(
                NoDataException.init(
                    context,
                    wMoreBundles.notEligibleForMore,
                    NoDataException.TYPE_EMPTY_MORE_BUNDLES
                )
            )
        }
    }

    /**
     * ====================================================================================
     * OVERRIDDEN RETRY METHOD
     * ====================================================================================
     */
    override fun onRetry(reason: Int) {
        // Reason 5 opens BUNDLE_GROUP_DETAILS with the fixed arguments below instead of retrying;
        // every other reason refetches.
        if (reason == 5) {

            navigationManager.BUNDLE_GROUP_DETAILS("-380", true)

        } else {
            fetchData()
        }
    }

    /**
     * ====================================================================================
     * PRIVATE METHODS
     * ====================================================================================
     */

    private fun fetchData() {
        super.beginLoading()
        AppObservable.bindSupportFragment(
            this, RequestManager.getInstance().getMoreBundles(
                context, WApplication.activeUser, this
            )
        )
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)
        // When the fragment is detached and activity is null, the tap does nothing instead of
        // throwing.
        binding.toolbar.setNavigationOnClickListener {
            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager != null) {
                    fragmentManager.popBackStack()
                }
            }
        }
        binding.toolbar.navigationContentDescription = getString(R.string.back)
    }

    /**
     * ====================================================================================
     * NEW INSTANCE
     * ====================================================================================
     */
    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): MoreBundlesFragment {
            // args may be null, in which case the fragment has no arguments.
            val fragment = MoreBundlesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
