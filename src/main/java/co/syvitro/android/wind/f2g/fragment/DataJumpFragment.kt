/*
 * Shows the bundles that offer a data jump, after first asking the server whether the user can get
 * one. fetchData sends the availability request, and both its reply and the later bundles reply
 * arrive in onDismiss, which branches on the model type. An eligible user gets the forced
 * data-jump dialog. An ineligible one gets a bundles request, whose groups are merged into one
 * synthetic BundleGroup. That group is the shared state read by notifyAdapter, setData, setTitle,
 * onAnimationEnd and onError.
 */
package co.syvitro.android.wind.f2g.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.View

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.BundlesZip
import co.syvitro.android.wind.f2g.model.DataJumpResponse
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.model.WINDBundle
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.NoDataException

import rx.android.app.AppObservable

class DataJumpFragment : RecyclerHeaderFragment() {
    var bundleGroup: BundleGroup? = null
    var adapter: BundlesAdapter? = null

    /**
     * Kept from the availability reply so the later bundles reply can put it into the group
     * description.
     */
    var dataJumpAmount: Long? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before calling super so the value is already in place while the base method
        // runs.
        screenName = "Bundles.Data_Jump"
        super.onActivityCreated(savedInstanceState)

        loadImage()

        fetchData()
    }

    override fun loadImage() {
        binding.header.setImageResource(R.drawable.img_data_jump)
    }

    /**
     * The first time, the list goes to the base initView; later calls rebuild the BundleView list
     * and refresh the existing adapter in place. Both paths then take the title from bundleGroup,
     * which must be non-null.
     */
    private fun notifyAdapter(data: ArrayList<WINDBundle>) {
        if(adapter == null) {
            super.initView(data)
        } else {
            val bundles = BundleView.getBundles(requireContext(), bundleGroup, data, false, false)
            adapter!!.setData(bundles, null)
            adapter!!.notifyDataSetChanged()
        }

        title = bundleGroup!!.title
        setTitle()
    }

    /**
     * Does nothing while no group has been built; otherwise wraps the bundles as BundleViews with
     * an empty FavouriteBundles and isNewTopUp false.
     */
    override fun setData(data: ArrayList<out WModel>) {
        bundleGroup?.let {
            adapter = BundlesAdapter(binding.root.context, BundleView.getBundles(requireContext(), it, data as ArrayList<WINDBundle>, false, false), FavouriteBundles(), navigationManager, isNewTopUp = false)

            binding.bundlesRV.addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.padding_normal)))
            binding.bundlesRV.adapter = adapter
        }
    }

    override fun setTitle() {
        super.setTitle()

        try {
            binding.collapsingToolbar.title = title

            // Favourite groups get a single-space subtitle; others show a count with the singular
            // string for 1 and the plural for any other size. Any exception, such as bundleGroup!!
            // with no group yet, is swallowed and leaves the subtitle unchanged.
            if (bundleGroup!!.isFavourite) {
                binding.collapsingToolbar.subtitle = " "
            } else if(bundleGroup?.bundles != null) {
                val size: Int = bundleGroup!!.bundles!!.size
                binding.collapsingToolbar.subtitle = "$size ${if(size == 1) getString(R.string.bundle) else getString(R.string.bundles)}"
            }
        } catch(ignored: Exception) {
        }
    }

    override fun handleArgs() {
    }

    override fun shouldSubscribe(): Boolean {
        return false
    }

    /**
     * Swaps the animated header picture into the header and fills the list; bundleGroup and its
     * bundles must already exist here.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.header.setImageDrawable(binding.headerPicture.drawable)
        notifyAdapter(bundleGroup!!.bundles!!)
        binding.headerPicture.visibility = View.INVISIBLE
    }

    private fun fetchData() {
        super.beginLoading()
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().dataJumpAvailability(context, WApplication.activeUser, this))
    }

    override fun onDismiss(model: WModel) {
        if(model is DataJumpResponse) {
            dataJumpAmount = model.dataJumpAmount
            // Comparing with true treats a null eligibility flag as not eligible, which falls
            // through to loading the bundles.
            if(true == model.isDataJumpEligible) {
                val args = Bundle()
                args.putSerializable(DataJumpResponse::class.java.canonicalName, model)
                F2GDialog.show(context, args, F2GDialog.TYPE_DATA_JUMP_FORCE)
            } else {
                super.beginLoading()
                AppObservable.bindSupportFragment(this, RequestManager.getInstance().getBundles(context, WApplication.activeUser, this))
            }
        } else if (model is BundlesZip) {
            bundleGroup = BundleGroup()
            bundleGroup?.title = getString(R.string.data_jump)
            if (null != dataJumpAmount) {
                bundleGroup?.description = String.format(getString(R.string.data_jump_ineligible_info), dataJumpAmount!!.toString())
            }

            // Keyed by onlineBundleId so a bundle listed in several groups appears once;
            // LinkedHashMap keeps first-seen order, and a later duplicate only replaces the stored
            // value.
            val bundlesById = LinkedHashMap<String, WINDBundle>()
            val bundlesJump = ArrayList<WINDBundle>()
            model.userBundles?.let {
                it.bundleGroups?.let {
                    val bundleGroupsList = ArrayList<BundleGroup?>()
                    bundleGroupsList.addAll(it)
                    // only non-favourite groups that contain bundles
                    bundleGroupsList.filter { it != null && it.bundles!!.size > 0 }
                        .filterNot {
                            it!!.isFavourite
                        }
                        .map {
                            it!!.bundles?.map {
                                if (true == it.hasDataJump) {
                                    if(!bundlesJump.contains(it)) {
                                        bundlesById.put(it.onlineBundleId, it)
                                    }
                                }
                            }
                        }
                }
            }

            bundlesJump.addAll(bundlesById.values)

            bundleGroup?.bundles = bundlesJump

            // An empty result goes to the base error handling as a generic no-data error instead
            // of showing an empty list.
            if (bundlesJump.size > 0) {
                notifyAdapter(bundleGroup!!.bundles!!)
            } else {
                super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
            }
        }
    }

    override fun onError(error: WError) {
        // The data-jump header is restored only if a group was already built; otherwise the
        // default header is shown.
        if(null != bundleGroup) {
            loadImage()
        } else {
            binding.header.setImageResource(R.drawable.img_header_default)
        }
        super.onError(error)
    }

    /**
     * Always restarts from the availability check, even when it was the bundles request that
     * failed.
     */
    override fun onRetry(reason: Int) {
        fetchData()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): DataJumpFragment {
            val dataJumpFragment = DataJumpFragment()
            dataJumpFragment.arguments = args

            return dataJumpFragment
        }
    }
}
