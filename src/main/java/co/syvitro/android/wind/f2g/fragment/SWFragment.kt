/*
 * Shows the scratch-and-win screen: a header with either a looping video or an image from
 * configured assets, a terms link, and a list of active games. onActivityCreated sets the title,
 * loads the header and starts the games request, passing the fragment itself and binding the
 * request to this fragment. The response arrives in onDismiss, which keeps the SwGames and either
 * calls initView with the active games or reports a no-data error. setData turns each SwGame into
 * one row and installs a ScratchNWinAdapter. The header video is started in onResume and stopped
 * in onPause.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.ScratchNWinAdapter
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.SwGame
import co.syvitro.android.wind.f2g.model.SwGames
import co.syvitro.android.wind.f2g.model.local.ActiveSwGameView
import co.syvitro.android.wind.f2g.util.NoDataException
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.android.wind.f2g.view.TextureVideoView

import rx.android.app.AppObservable

class SWFragment : RecyclerHeaderFragment() {
    var swGames: SwGames? = null

    /**
     * Shows the loading state before the request starts; onRetry also calls this method to fetch
     * again.
     */
    private fun fetchData() {
        beginLoading()

        AppObservable.bindSupportFragment(this,
                RequestManager.getInstance().getActiveSwGames(context, WApplication.activeUser, this))
    }

    override fun handleArgs() {
        val args = arguments
        // A null bundle or a missing "title" key both fall back to the default title string.
        title = if (args != null && args.containsKey("title"))
            args.getString("title")
        else getString(R.string.scratch_n_win_title)
    }

    override fun onResume() {
        super.onResume()

        // Any exception from play is printed and swallowed, so a header video problem never stops
        // the screen from resuming.
        try {
            binding.headerVideo.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        try {
            binding.headerVideo.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Tap_n_Win.Tap_n_Win"

        super.onActivityCreated(savedInstanceState)

        // Title, then header, then the request; fetchData starts loading immediately, so
        // everything runs once per activity creation.
        handleArgs()
        loadAsset()
        fetchData()
    }

    private fun loadAsset() {
        try {
            // TextUtils.isEmpty is true for null, so a missing or empty video key falls through to
            // the image branch, which uses the default drawable as its fallback; any exception in
            // either branch also shows the default drawable.
            val scratchAssetVideo = ConfigManager.getAssets()["scratch_n_win_video"]
            if (!TextUtils.isEmpty(scratchAssetVideo)) {
                binding.headerVideo.visibility = View.VISIBLE
                binding.headerVideo.scaleType = TextureVideoView.ScaleType.CENTER_CROP
                binding.headerVideo.setDataSource(scratchAssetVideo)
                binding.headerVideo.isLooping = true
                binding.headerVideo.play()
            } else {
                val scratchAsset = ConfigManager.getAssets()["scratch_n_win"]
                ImageProvider.loadImage(scratchAsset, R.drawable.img_header_default, binding.header)
            }
        } catch (e: Exception) {
            binding.header.setImageResource(R.drawable.img_header_default)
        }

        binding.termsTV.text = getString(R.string.clarifications)
        binding.termsTV.visibility = View.VISIBLE
    }

    /**
     * A null list gives an empty result; otherwise there is one row per game in the same order,
     * each with type 1, e.g. 3 games give 3 rows.
     */
    fun rowsForBundles(responseData: ArrayList<SwGame>?): ArrayList<ActiveSwGameView> {
        val rows = ArrayList<ActiveSwGameView>()
        responseData?.forEach {
            val row = ActiveSwGameView()
            row.game = it
            row.type = 1
            rows.add(row)
        }
        return rows
    }

    /**
     * The unchecked cast assumes a list of SwGame; because rowsForBundles makes one row per game,
     * data.size equals the adapter's row count.
     */
    override fun setData(data: ArrayList<out WModel>) {
        val adapter = ScratchNWinAdapter(activity, navigationManager,
                rowsForBundles(data as ArrayList<SwGame>))
        binding.bundlesRV.adapter = adapter
        adapter.notifyItemRangeInserted(0, data.size)
    }

    override fun onDismiss(model: WModel) {
        val swGames = model as SwGames
        this.swGames = swGames

        // An active list that is null or empty is reported as the empty scratch-and-win error,
        // carrying the response's successMessage.
        if (swGames.activeSwGames != null && swGames.activeSwGames!!.size > 0) {
            initView(swGames.activeSwGames)
        } else {
            super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_SCRATCH_N_WIN, swGames.successMessage))
        }
    }

    override fun onRetry(reason: Int) {
        // Reason 5 goes to top-up through the navigation manager; every other reason repeats the
        // games request.
        if (reason == 5) {
            navigationManager.TOPUP(true)
        } else {
            fetchData()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.termsTV) {
            navigationManager.handleDeepLink(
                    getString(R.string.scratch_n_win_terms), null)
        }
    }

    override fun shouldSubscribe(): Boolean {
        return false
    }

    companion object {

        /**
         * Arguments are stored as given; null is allowed, and handleArgs then uses the default
         * title.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): SWFragment {
            val fragment = SWFragment()
            fragment.arguments = args

            return fragment
        }

    }
}
