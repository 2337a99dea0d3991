/*
 * Shows the user's bundle groups as swipeable tabs, with a header image that changes for each
 * page. fetchData hides the pager and starts a request that is passed this fragment. onDismiss
 * takes the returned model as a BundlesZip, resets the pager and calls setData, which builds the
 * adapter, the tab mediator and the page callback from it. Loading starts when the activity is
 * created, on retry, and on each BundlesRefreshEvent. The bundlesZip field is shared state that
 * the page callback and setData both read through non-null assertions.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesGroupsPagerAdapter
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.databinding.FBundlesGroupsBinding
import co.syvitro.android.wind.f2g.event.BundlesRefreshEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.BundlesZip
import co.syvitro.android.wind.f2g.util.helper.ImageProvider

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.android.app.AppObservable

class BundlesGroupsFragment : BaseFragment() {

    /**
     * Rebuilt on every setData; the tab titles are read from it.
     */
    private var adapter: BundlesGroupsPagerAdapter? = null
    private var bundlesZip: BundlesZip? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private lateinit var binding: FBundlesGroupsBinding

    /**
     * setData registers this callback only after it has checked that bundleGroups is non-null, so
     * the assertions rely on that order. Selecting page 2 loads the header for the group at index
     * 2.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@BundlesGroupsFragment.loadImage(bundlesZip!!.userBundles!!.bundleGroups!![position], position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment stays registered until onDestroy, so refresh events reach it for that whole
        // span.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun fetchData() {
        // The pager stays hidden until onDismiss makes it visible again.
        binding.viewpager.visibility = View.GONE
        beginLoading()
        AppObservable.bindSupportFragment(this,
                RequestManager.getInstance()
                        .getBundles(context, WApplication.activeUser, this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Bundles.Bundles"
        super.onActivityCreated(savedInstanceState)
        fetchData()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FBundlesGroupsBinding.inflate(inflater, container, false)
        // Pops the back stack when a fragment manager is present and does nothing otherwise.
        binding.toolbar.setNavigationOnClickListener { v: View? ->
            val manager = this@BundlesGroupsFragment.fragmentManager
            if (manager != null) {
                manager.popBackStack()
            }
        }
        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
        return binding.root
    }

    override fun onRetry(reason: Int) {
        fetchData()
    }

    override fun onDismiss(model: WModel) {
        // This is an unchecked cast, so any model of another type throws ClassCastException.
        bundlesZip = model as BundlesZip
        // Unregistering first means setData's registration never adds the callback a second time
        // across reloads.
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.viewpager.adapter = null
        binding.viewpager.visibility = View.VISIBLE
        setData()
    }

    fun setData() {
        // An empty group list passes this check. A null list, or a fragment that is not added,
        // goes to onError instead.
        if (bundlesZip?.userBundles?.bundleGroups != null && isAdded) {
            adapter = BundlesGroupsPagerAdapter(this,
                    binding.viewpager.context,
                    bundlesZip!!.userBundles?.bundleGroups!!,
                    bundlesZip!!.favouriteBundles)
            binding.viewpager.adapter = adapter

            // ViewPager2 rejects a limit of 0, so a single group keeps a limit of 1
            binding.viewpager.offscreenPageLimit = maxOf(1, bundlesZip!!.userBundles!!.bundleGroups!!.size - 1)

            // Any previous mediator is detached before a new one is bound to the same tabs and
            // pager.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                    binding.tabs,
                    binding.viewpager,
                    TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                        tab.text = adapter?.getPageTitle(position)
                    }
            )
                    .also { it.attach() }

            binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback)
            // Shows the first group's header at once. getOrNull keeps an empty list from throwing.
            if (bundlesZip?.userBundles?.bundleGroups?.getOrNull(0) != null) {
                loadImage(bundlesZip!!.userBundles!!.bundleGroups!![0], 0)
            }
        } else {
            super.onError()
        }
    }

    fun loadImage(bundleGroup: BundleGroup, position: Int) {
        // The URL is looked up by onlineBundleGroupId and may be absent for an unknown id. The
        // default header drawable is passed alongside it.
        val imgUrl = ConfigManager.getBundleGroups()[bundleGroup.onlineBundleGroupId]
        val imgNewView: ImageView
        val imgOldView: ImageView
        // The two header views alternate between pages so the image can cross-fade
        if (position % 2 == 0) {
            imgNewView = binding.headerA
            imgOldView = binding.headerB
        } else {
            imgNewView = binding.headerB
            imgOldView = binding.headerA
        }
        ImageProvider.loadImage(
                imgUrl,
                R.drawable.img_header_default,
                imgNewView,
                imgOldView, position
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): BundlesGroupsFragment {
            val fragment = BundlesGroupsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Delivered on the main thread, because fetchData changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: BundlesRefreshEvent?) {
        fetchData()
    }
}
