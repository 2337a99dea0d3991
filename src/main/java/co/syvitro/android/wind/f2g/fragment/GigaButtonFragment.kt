/*
 * Shows the list of GIGA bonus bundles as swipeable, tabbed pages and reloads it each time the
 * screen resumes. fetchData starts the base-class loading state and binds the RequestManager
 * request to this fragment; the fragment itself is passed to the request, and results come back
 * through onSuccess. A non-empty result fills the ViewPager with one page per bundle. An empty
 * result becomes a NoDataException that goes to onError, and onRetry either leaves for a
 * bundle-group screen or fetches again.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.GigaButtonAdapter
import co.syvitro.android.wind.f2g.databinding.FTheButtonBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WGigaButtonBundles
import co.syvitro.android.wind.f2g.util.NoDataException

import rx.android.app.AppObservable

class GigaButtonFragment : MainFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): GigaButtonFragment {
            val f = GigaButtonFragment()
            f.arguments = args

            return f
        }
    }

    /**
     * Assigned in onCreateView, which runs before onActivityCreated and before any response
     * arrives, so initToolbar and onSuccess can use it.
     */
    private lateinit var binding: FTheButtonBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the super call, so it is already set while the base class's
        // onActivityCreated runs.
        screenName = "Bundles.GIGABundles"
        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen always requests the bundles again.
        fetchData()
    }

    private fun fetchData() {
        super.beginLoading()
        // The request observable is bound to this fragment's lifecycle rather than subscribed to
        // directly.
        AppObservable.bindSupportFragment(
                this,
                RequestManager.getInstance().getGigaButtonBonusBundles(context, WApplication.activeUser, this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FTheButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)
        binding.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        binding.toolbar.navigationContentDescription = getString(R.string.back)

    }

    override fun onSuccess(data: WModel) {
        super.onSuccess(data)
        val bundles = data as WGigaButtonBundles
        // A null list and an empty list are both treated as "no bundles" and sent to onError with
        // the not-eligible text.
        if (bundles.gigaButtonBundles != null && bundles.gigaButtonBundles!!.size > 0) {
            val adapter = GigaButtonAdapter(binding.VP.context, childFragmentManager,
                    bundles,
                    bundles.dateTimeNow)
            binding.VP.adapter = adapter
            // The limit equals the bundle count, so every page stays created while off screen;
            // with 3 bundles the limit is 3.
            binding.VP.offscreenPageLimit = bundles.gigaButtonBundles!!.size
            binding.slidingTabs.setupWithViewPager(binding.VP)
        } else {
            onError(NoDataException.init(context, bundles.notEligibleForGigaButton, NoDataException.TYPE_EMPTY_GIGA_BUTTON_BUNDLES))
        }
    }

    override fun onRetry(reason: Int) {
        // Reason 5 opens bundle group "-379" instead of repeating the request; any other reason
        // fetches again.
        if (reason == 5) {
            navigationManager.BUNDLE_GROUP_DETAILS("-379", true)
        } else {
            fetchData()
        }
    }


}
