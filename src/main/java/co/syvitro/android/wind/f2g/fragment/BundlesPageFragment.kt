/*
 * Shows one bundle group's bundles in a vertical list and keeps that list in step with favourite
 * changes that arrive over EventBus. The group and the favourites come from the fragment
 * arguments. onActivityCreated reads them and builds the list through notifyAdapter. After that,
 * onFavouriteEvent either refreshes row state or, for the favourites group, edits the group's
 * bundle list through editFavourites. bundleGroup must be set before notifyAdapter or any event
 * runs, or the lateinit access throws.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter
import co.syvitro.android.wind.f2g.databinding.FBundlesPageBinding
import co.syvitro.android.wind.f2g.event.FavouriteEvent
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.BundlesZip
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.WINDBundle
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.NoDataException
import co.syvitro.android.wind.f2g.util.helper.LLM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BundlesPageFragment : MainFragment() {

    //region Variables
    lateinit var binding: FBundlesPageBinding
    /**
     * Set only by handleArgs, and only when the arguments hold the group key; reading it before
     * then throws.
     */
    lateinit var bundleGroup: BundleGroup

    @JvmField
    var adapter: BundlesAdapter? = null
    @JvmField
    var llm: LLM? = null
    @JvmField
    var favouriteBundles: FavouriteBundles? = null
    //endregion

    //region Lifecycle
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): BundlesPageFragment {
            val fragment = BundlesPageFragment()
            // The arguments are read under the canonical class names of BundleGroup and
            // FavouriteBundles.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events reach this fragment only between
        // onCreate and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    //endregion

    //region Private
    private fun handleArgs() {
        val arguments = this.arguments
        if (arguments != null) {
            if (arguments.containsKey(BundleGroup::class.java.canonicalName)) {
                this.bundleGroup =
                    arguments.getSerializable(BundleGroup::class.java.canonicalName) as BundleGroup
                // A missing favourites entry gives null through the nullable cast rather than
                // throwing.
                this.favouriteBundles =
                    arguments.getSerializable(FavouriteBundles::class.java.canonicalName) as FavouriteBundles?
            }
        }
    }
    //endregion

    //region Override
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Makes super.onActivityCreated run exactly once: if handleArgs or the screen name throws,
        // the catch calls it, and if a later step throws, it is not called again.
        var superCalled = false
        try {
            handleArgs()
            screenName = "Bundles." + "Bundles_" + bundleGroup.onlineBundleGroupId
            superCalled = true
            super.onActivityCreated(savedInstanceState)
            // notify=true forces the first full build of the layout manager and adapter.
            notifyAdapter(bundleGroup.bundles, favouriteBundles, true)
        } catch (e: Exception) {
            if (!superCalled) {
                super.onActivityCreated(savedInstanceState)
            }
            onError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FBundlesPageBinding.inflate(inflater, container, false)
        return binding.root
    }
    //endregion

    //region Functionality
    fun notifyAdapter(
        data: ArrayList<WINDBundle>,
        favouriteBundles: FavouriteBundles?,
        notify: Boolean
    ) {
        var favouriteBundles = favouriteBundles
        // For the favourites group, favouriteBundles must be non-null here or the !! throws; no
        // favourites means the empty-favourites error, with loadingView cleared first.
        if (this.bundleGroup.isFavourite && favouriteBundles!!.favoriteBundles.size == 0) {
            loadingView = null
            super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_FAVORITES))
            return
        }
        // The same error is shown when favourites exist but the group holds no bundles.
        if (this.bundleGroup.isFavourite && data.size == 0) {
            loadingView = null
            super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_FAVORITES))
        } else {
            // Only a repeat call with notify=false reuses the adapter through setData; otherwise
            // the list setup and the adapter are rebuilt from scratch.
            if (this.adapter != null && !notify) {
                val bundleViews = BundleView.getBundles(
                    requireContext(), bundleGroup, data, false, false
                )
                this.adapter!!.setData(bundleViews, favouriteBundles)
            } else {
                llm = LLM(activity)
                llm!!.orientation = RecyclerView.VERTICAL
                binding.bundlesRV.layoutManager = llm
                binding.bundlesRV.addItemDecoration(
                    MarginItemDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.padding_normal
                        )
                    )
                )
                binding.bundlesRV.overScrollMode = View.OVER_SCROLL_ALWAYS
                // Gives the adapter an empty FavouriteBundles instead of null.
                if (favouriteBundles == null) {
                    favouriteBundles = FavouriteBundles()
                }
                val bundleViews = BundleView.getBundles(
                    requireContext(), bundleGroup, data, false, false
                )
                adapter = BundlesAdapter(
                    binding.root.context,
                    bundleViews, favouriteBundles, navigationManager
                )
                binding.bundlesRV.adapter = adapter
            }
        }
    }

    @Subscribe
    fun onFavouriteEvent(event: FavouriteEvent?) {
        if (event != null) {
            if (event.favouriteBundles != null) {
                this.favouriteBundles = event.favouriteBundles
                if (this.bundleGroup.isFavourite) {
                    editFavourites(event)
                } else {
                    // The bundle list of a non-favourite group does not change, so only the
                    // favourite state of its rows is redrawn.
                    this.notifyAdapter(this.bundleGroup.bundles, this.favouriteBundles, false)
                    if (this.bundleGroup.bundles.size > 0) {
                        // Redraws a single row only if the event's position still holds the same
                        // bundle id; for example, position 3 in a five-bundle group with a
                        // matching id calls notifyItemChanged(3), and any mismatch falls back to a
                        // full refresh.
                        if (this.bundleGroup.bundles.size > event.position && event.bundle.onlineBundleId == this.bundleGroup.bundles[event.position].onlineBundleId) {
                            adapter!!.notifyItemChanged(event.position)
                            return
                        }
                    }

                    adapter!!.notifyDataSetChanged()
                }

            }
        }
    }

    fun editFavourites(event: FavouriteEvent) {
        val favouriteBundles = event.favouriteBundles
        // index of the removed bundle, or of the last checked one if none was removed
        var i = -1
        if (favouriteBundles?.favoriteBundles != null) {
            if (!event.add) {
                // Finds the first bundle no longer in the favourites; with bundles [A,B,C] and
                // favourites {A,C}, B is removed and i ends at 1.
                for (b in this@BundlesPageFragment.bundleGroup.bundles) {
                    ++i
                    if (!favouriteBundles.favoriteBundles.contains(b.onlineBundleId)) {
                        // The break right after remove stops the loop before it goes on over the
                        // changed list.
                        this@BundlesPageFragment.bundleGroup.bundles.remove(b)
                        break
                    }
                }
            } else if (event.bundle != null) {
                this@BundlesPageFragment.bundleGroup.bundles.add(event.bundle)
            }
        }

        // Reads the favourites that onFavouriteEvent stored just before this call; if they or the
        // bundle list are empty, it falls through to the empty-favourites error.
        if (this.favouriteBundles!!.favoriteBundles.size > 0) {
            if (this@BundlesPageFragment.bundleGroup.bundles.size > 0) {
                this.notifyAdapter(
                    this@BundlesPageFragment.bundleGroup.bundles,
                    this.favouriteBundles,
                    false
                )
                if (!event.add) {
                    // Uses the index found above, so the adapter animates the removal of that one
                    // row.
                    adapter!!.notifyItemRemoved(i)
                } else {
                    adapter!!.notifyDataSetChanged()
                }

                // Reports success to the base class with an empty BundlesZip, then returns so the
                // error below is skipped.
                super.onSuccess(BundlesZip())
                return
            }
        }

        super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_FAVORITES))
    }
    //endregion
}
