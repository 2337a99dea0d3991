/*
 * Shows a list of bundles under a collapsing header. The list comes either from a group passed in
 * the arguments or from a deeplink that is resolved against freshly fetched user bundles.
 * handleArgs picks the mode and fills bundleGroup, type, id, ids and image. onActivityCreated then
 * plays a header transition, renders the passed group at once, or calls fetchData. onDismiss takes
 * a BundlesZip, stores its favourites and passes it to handleDeeplink, which builds or finds the
 * group and hands its bundles to notifyAdapter; onFavouriteEvent keeps favourites in step
 * afterwards.
 */
package co.syvitro.android.wind.f2g.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.View

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.event.FavouriteEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.BundlesZip
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.model.WINDBundle
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.NoDataException
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.albinmathew.transitions.fragment.FragmentTransition

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe

import rx.android.app.AppObservable

class BundlesFragment : RecyclerHeaderFragment() {

    /**
     * Group being displayed: it is passed in the arguments, created as a placeholder for two
     * special ids, or found or built by handleDeeplink.
     */
    @JvmField
    var bundleGroup: BundleGroup? = null
    @JvmField
    var favouriteBundles: FavouriteBundles? = null
    @JvmField
    var adapter: BundlesAdapter? = null
    /**
     * Deeplink kind; handleDeeplink acts only on "bundle_group", "dynamic_bundle_group" and
     * "bundle".
     */
    @JvmField
    var type: String? = null
    /**
     * Group id or bundle id, depending on type, that handleDeeplink matches against.
     */
    var id: String? = null
    /**
     * True only when the "activate" argument equals "true", ignoring case; the first bundle
     * matched for a "bundle" deeplink is then activated.
     */
    @JvmField
    var activate: Boolean = false
    /**
     * Bundle ids for a dynamic group, in the order they were given.
     */
    var ids: List<String>? = null
    /**
     * Header image URL used only for a dynamic group.
     */
    @JvmField
    var image: String? = null

    override fun handleArgs() {
        val arguments = arguments
        if (arguments != null) {
            // Both objects are stored under their class canonical names; the casts assume that
            // both keys are present whenever the group key is.
            if (arguments.containsKey(BundleGroup::class.java.canonicalName)) {
                bundleGroup = arguments.getSerializable(BundleGroup::class.java.canonicalName) as BundleGroup
                favouriteBundles = arguments.getSerializable(FavouriteBundles::class.java.canonicalName) as FavouriteBundles
            } else if (arguments.containsKey("extra") && arguments.containsKey("id")) {
                type = arguments.getString("extra")
                id = arguments.getString("id")
                // containsKey is checked first so that a missing key counts as false.
                activate = arguments.containsKey("activate") && arguments.getString("activate").equals("true", true)
                // These two ids get a placeholder group holding only the id and a generic title;
                // handleDeeplink fills in its bundles after the fetch.
                if (id.equals("-379", true)) {
                    bundleGroup = BundleGroup()
                    bundleGroup!!.onlineBundleGroupId = "-379"
                    bundleGroup!!.title = getString(R.string.bundles)
                } else if (id.equals("-380", true)) {
                    bundleGroup = BundleGroup()
                    bundleGroup!!.onlineBundleGroupId = "-380"
                    bundleGroup!!.title = getString(R.string.bundles)
                }
            } else if (arguments.containsKey("extra") && arguments.containsKey("ids")) {
                // A failure here calls onError but does not stop parsing the remaining arguments.
                try {
                    type = arguments.getString("extra")
                } catch (e: Exception) {
                    onError()
                }

                try {
                    // The split trims whitespace around commas, so "a , b" becomes ["a", "b"].
                    ids = arguments.getString("ids")!!.split("\\s*,\\s*".toRegex())
                } catch (e: Exception) {
                    onError()
                }

                // Title and image are optional, so failures are ignored.
                try {
                    title = arguments.getString("title")
                } catch (e: Exception) {
                }

                try {
                    image = arguments.getString("image")
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun loadImage() {
        // The header URL is looked up in the configured map by the group id; without a group or
        // with an empty map, the default header is shown.
        if (bundleGroup != null && ConfigManager.getBundleGroups() != null && !ConfigManager.getBundleGroups().isEmpty()) {
            val url = ConfigManager.getBundleGroups()[bundleGroup!!.onlineBundleGroupId]
            ImageProvider.loadImage(url, R.drawable.img_header_default, binding.header)
        } else {
            binding.header.setImageResource(R.drawable.img_header_default)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The screen name is set before super.onActivityCreated so it is already in place while
        // the superclass runs; a deeplink id takes precedence over a group id.
        if (!UtilitiesHelper.isEmpty(id)) {
            screenName = "Bundles.Bundle_$id"
        } else if (bundleGroup != null) {
            screenName = "Bundles.Bundles_" + bundleGroup!!.onlineBundleGroupId
        }

        super.onActivityCreated(savedInstanceState)

        val arguments = arguments
        // When an image path was passed, the header runs a shared transition, and onAnimationEnd
        // fills the list once the animation finishes.
        if (arguments != null && arguments.containsKey(appId + ".imageFilePath")) {
            FragmentTransition.with(this)
                .enterAnimationListener(this)
                .duration(400)
                .to(binding.headerPicture)
                .start(savedInstanceState)
                .startExitListening()
        } else {
            // A passed ordinary group already carries its bundles. Button and more-bundle groups,
            // and deeplinks with no group, have to be fetched first.
            if (bundleGroup != null && !bundleGroup!!.isButtonBundles && !bundleGroup!!.isMoreBundles) {
                loadImage()
                notifyAdapter(bundleGroup!!.bundles!!, favouriteBundles)
            } else {
                loadImage()
                // The transition placeholder is hidden because no animation runs on this path.
                binding.headerPicture.visibility = View.INVISIBLE

                fetchData()
            }
        }
    }

    fun notifyAdapter(data: ArrayList<WINDBundle>?, favouriteBundles: FavouriteBundles?) {
        // A favourite group with zero favourites shows the empty-favourites error instead of the
        // list. Example: a favourite group with 0 entries gets the error, while a normal group
        // with 0 favourites still renders.
        if (!bundleGroup!!.isFavourite || favouriteBundles!!.favoriteBundles.size != 0) {
            if (adapter == null) {
                // On the first call the view is initialised from the data; later calls reuse the
                // adapter.
                initView(data)
            } else {
                // Bundles are rewrapped as BundleView rows before being swapped into the existing
                // adapter, and the whole list is redrawn.
                val bundles = BundleView.getBundles(requireContext(), bundleGroup, data, false, false)
                adapter?.setData(bundles, favouriteBundles)
                adapter?.notifyDataSetChanged()
            }
        } else {
            super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_FAVORITES))
        }
        // The title is applied on both branches, so the error state still shows the group name.
        title = bundleGroup!!.title
        setTitle()
    }

    override fun setData(data: ArrayList<out WModel>) {
        if (bundleGroup != null) {
            val context = binding.root.context
            // The cast assumes the list handed in holds WINDBundle items.
            val bundles = BundleView.getBundles(requireContext(), bundleGroup, data as ArrayList<WINDBundle>, false, false)
            // An empty FavouriteBundles is used when none were loaded, so the adapter always
            // receives a non-null value.
            adapter = BundlesAdapter(context, bundles, favouriteBundles
                    ?: FavouriteBundles(), navigationManager)
            // A decoration is added each time this runs.
            binding.bundlesRV.addItemDecoration(
                MarginItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.padding_normal)
                )
            )
            binding.bundlesRV.adapter = adapter
        }
    }

    override fun setTitle() {
        super.setTitle()

        try {
            // Any exception, such as a null group, is swallowed; the title set above stays in
            // place and the subtitle is skipped.
            binding.collapsingToolbar.title = title
            if (bundleGroup!!.isFavourite) {
                // A favourite group gets a blank subtitle instead of a count.
                binding.collapsingToolbar.subtitle = " "
            } else {
                if (bundleGroup != null) {
                    if (bundleGroup?.bundles != null) {
                        val size = bundleGroup?.bundles!!.size
                        // The singular form is used only for exactly one bundle: 1 gives "1
                        // bundle", while 0 or 3 give "0 bundles" or "3 bundles".
                        binding.collapsingToolbar.subtitle = """$size ${if (size != 1) getString(R.string.bundles) else getString(R.string.bundle)}"""
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The animated picture becomes the static header before the overlay is hidden.
        binding.header.setImageDrawable(binding.headerPicture.drawable)

        notifyAdapter(bundleGroup!!.bundles!!, favouriteBundles)

        binding.headerPicture.visibility = View.INVISIBLE
    }

    private fun fetchData() {
        beginLoading()
        // The request is bound to this fragment's lifecycle, and this fragment is passed as the
        // request listener.
        AppObservable.bindSupportFragment(this,
            RequestManager.getInstance()
                .getBundles(context, WApplication.activeUser, this))
    }

    override fun onDismiss(model: WModel) {
        // The cast assumes the model delivered here is a BundlesZip.
        val zip = model as BundlesZip

        favouriteBundles = zip.favouriteBundles

        handleDeeplink(zip)
    }

    override fun onError(error: WError) {
        if (bundleGroup != null) {
            loadImage()
        } else {
            binding.header.setImageResource(R.drawable.img_header_default)
        }

        super.onError(error)
    }

    fun handleDeeplink(bundlesZip: BundlesZip?) {


        if (bundlesZip != null) {
            // With a known group, bundles are gathered from all non-empty, non-favourite groups of
            // the user. Button groups take bundles with a giga button, more groups take bundles
            // with hasMoreBundle, and other groups take bundles whose id matches.
            if (type == "bundle_group") {
                if (bundleGroup != null) {
                    // Bundles are keyed by their online id, so a bundle that appears in several
                    // groups is listed once, at the place it was first inserted.
                    val map = LinkedHashMap<String, WINDBundle>()
                    val list = ArrayList<WINDBundle>()
                    if (bundleGroup!!.isButtonBundles) {
                        if (bundlesZip.userBundles != null) {
                            if (bundlesZip.userBundles?.bundleGroups != null) {
                                bundlesZip.userBundles?.bundleGroups!!.filter { it != null && it.bundles!!.size > 0 }
                                    .filterNot { it.isFavourite }
                                    .forEach {
                                        it.bundles?.filter { bundle -> bundle.hasGigaButton && !list.contains(bundle) }
                                            ?.forEach { bundle -> map[bundle.onlineBundleId] = bundle }
                                    }
                            }
                        }
                    } else if (bundleGroup!!.isMoreBundles) {
                        if (bundlesZip.userBundles != null) {
                            if (bundlesZip.userBundles?.bundleGroups != null) {
                                bundlesZip.userBundles?.bundleGroups!!.filter { it != null && it.bundles!!.size > 0 }
                                    .filterNot { it.isFavourite }
                                    .forEach {
                                        it.bundles?.filter { bundle -> bundle.hasMoreBundle && !list.contains(bundle) }
                                            ?.forEach { bundle -> map[bundle.onlineBundleId] = bundle }
                                    }
                            }
                        }
                    } else {
                        if (bundlesZip.userBundles != null) {
                            if (bundlesZip.userBundles?.bundleGroups != null) {
                                bundlesZip.userBundles?.bundleGroups!!.filter { it != null && it.bundles!!.size > 0 }
                                    .filterNot { it.isFavourite }
                                    .forEach {
                                        it.bundles?.filter { bundle -> id == bundle.onlineBundleId && !list.contains(bundle) }
                                            ?.forEach { bundle -> map[bundle.onlineBundleId] = bundle }
                                    }
                            }
                        }
                    }
                    list.addAll(map.values)
                    // The group's bundle list is replaced by the collected bundles.
                    bundleGroup?.bundles = list

                    if (list.size > 0) {
                        notifyAdapter(bundleGroup!!.bundles!!, favouriteBundles)
                    } else {
                        // No matching bundle shows an error instead of an empty list.
                        onError()
                    }
                } else {
                    if (bundlesZip.userBundles?.bundleGroups != null) {
                        // Without a known group, the group whose id matches is adopted; if several
                        // match, the last one wins.
                        for (bundleGroup in bundlesZip.userBundles!!.bundleGroups!!) {
                            if (bundleGroup.onlineBundleGroupId == id) {
                                this.bundleGroup = bundleGroup
                            }
                        }
                    }

                    if (bundleGroup != null) {
                        notifyAdapter(bundleGroup!!.bundles!!, bundlesZip.favouriteBundles)
                    } else {
                        super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
                    }
                }
            } else if (type == "dynamic_bundle_group") {
                // The header comes from the "image" argument, not from the config map.
                ImageProvider.loadImage(image, R.drawable.img_header_default, binding.header)

                // A new group is built from the ids. Because the map keeps insertion order,
                // bundles appear in the order of ids: ids ["b", "a"] list b before a, and a
                // repeated id keeps its first position.
                val map = LinkedHashMap<String, WINDBundle>()
                val list = ArrayList<WINDBundle>()
                bundleGroup = BundleGroup()
                bundleGroup?.title = title ?: ""
                ids!!.forEach { id ->
                    if (bundlesZip.userBundles != null) {
                        if (bundlesZip.userBundles?.bundleGroups != null) {
                            bundlesZip.userBundles?.bundleGroups!!.filter { it != null && it.bundles!!.size > 0 }
                                .filterNot { it.isFavourite }
                                .forEach {
                                    it.bundles?.filter { bundle -> id == bundle.onlineBundleId && !list.contains(bundle) }
                                        ?.forEach { bundle -> map[bundle.onlineBundleId] = bundle }
                                }
                        }
                    }
                }
                list.addAll(map.values)
                bundleGroup?.bundles = list

                if (list.size > 0) {
                    notifyAdapter(bundleGroup!!.bundles!!, bundlesZip.favouriteBundles)
                } else {
                    super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
                }
                // Returning here skips the loadImage call at the end, so the header keeps the
                // image loaded from the argument.
                return
            } else if (type == "bundle") {
                // The map keys are unique online ids, so each matching id is kept once; the
                // HashMap does not fix an order.
                val map = HashMap<String, WINDBundle>()
                val list = ArrayList<WINDBundle>()
                if (bundlesZip.userBundles != null) {
                    if (bundlesZip.userBundles?.bundleGroups != null) {
                        bundlesZip.userBundles?.bundleGroups!!.filter { it != null && it.bundles!!.size > 0 }
                            .filterNot { it.isFavourite }
                            .forEach {
                                // The displayed group becomes the group that holds the match; if
                                // several groups hold it, the last one scanned wins.
                                it.bundles!!.filter { bundle -> id == bundle.onlineBundleId && !list.contains(bundle) }
                                    .forEach { bundle ->
                                        bundleGroup = it
                                        map[bundle.onlineBundleId] = bundle
                                    }
                            }
                    }
                }

                list.addAll(map.values)
                bundleGroup?.bundles = list

                if (list.size > 0) {
                    notifyAdapter(bundleGroup?.bundles!!, favouriteBundles)
                    // Only the first collected bundle is activated, and only after the list has
                    // been shown.
                    if (activate) {
                        list.firstOrNull()?.activate(
                            binding.root.context,
                            1
                        )
                    }
                } else {
                    super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
                }
            }
        }
        // The "bundle_group" and "bundle" paths, and any other type, end by loading the header for
        // the current group.
        loadImage()
    }

    /**
     * In a favourite group, unfavourited bundles are dropped from the list; in other groups only
     * the stored favourites change. Then the changed row is redrawn, or the whole list in a
     * favourite group.
     */
    @Subscribe
    fun onFavouriteEvent(event: FavouriteEvent?) {
        // A null event, or an event without favourites, leaves both the list and the adapter
        // unchanged.
        if (event == null) return
        if (event.favouriteBundles != null) {
            if (bundleGroup?.isFavourite == true) {
                editFavourites(event.favouriteBundles)
            } else {
                favouriteBundles = event.favouriteBundles
            }
            if (bundleGroup != null && adapter != null) {
                val bundles = BundleView.getBundles(requireContext(), bundleGroup,
                    bundleGroup?.bundles, false, false)
                // The adapter receives the favourites carried by the event, not the stored field.
                adapter!!.setData(bundles, event.favouriteBundles)
                if (bundleGroup!!.isFavourite) {
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.notifyItemChanged(event.position)
                }
            }
        }
    }

    fun editFavourites(favouriteBundles: FavouriteBundles?) {
        if (favouriteBundles?.favoriteBundles != null) {
            // Bundles of the group whose online id is no longer a favourite are removed in place,
            // so the favourite group shrinks to match.
            bundleGroup?.bundles?.removeAll { bundle ->
                !favouriteBundles.favoriteBundles.contains(bundle.onlineBundleId)
            }
        }
        // The stored favourites are replaced even when the favourites list is null and nothing was
        // removed.
        this.favouriteBundles = favouriteBundles
    }

    override fun onRetry(reason: Int) {
        // Every retry reason triggers the same full reload.
        fetchData()
    }

    override fun shouldSubscribe(): Boolean {
        // onFavouriteEvent is annotated with @Subscribe, so it only receives events while this
        // fragment is registered with EventBus.
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): BundlesFragment {
            // Arguments are attached unchanged; handleArgs reads them later to pick the display
            // mode.
            val fragment = BundlesFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
