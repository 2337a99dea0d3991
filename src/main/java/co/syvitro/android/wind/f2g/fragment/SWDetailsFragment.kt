/*
 * Shows one scratch-and-win game: a header video or image from the config assets, and up to four
 * flip cards filled from the game's prizes. newInstance attaches the arguments, onCreateView
 * builds the binding, and onActivityCreated reads the game, fills the cards, loads the header and
 * prepares the sound. A first tap flips a card face-down card and plays the sound; a tap on an
 * already flipped card opens an activation dialog for its prize. mediaPlayer is created in
 * onActivityCreated, shared by playSound and released in onDestroy.
 */
package co.syvitro.android.wind.f2g.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.databinding.FScratchNWinDetailsBinding
import co.syvitro.android.wind.f2g.databinding.IScratchNWinDetailBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.model.Prize
import co.syvitro.android.wind.f2g.model.SwGame
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.android.wind.f2g.view.TextureVideoView

class SWDetailsFragment : MainFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every later step writes to it, so nothing may touch it before that
     * callback.
     */
    lateinit var binding: FScratchNWinDetailsBinding
    /**
     * Set only by handleArgs when the arguments carry a game; setData and selectPrize dereference
     * it with !!.
     */
    @JvmField
    var game: SwGame? = null
    /**
     * Created by loadSound, restarted by playSound, stopped, released and set to null in
     * onDestroy.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FScratchNWinDetailsBinding.inflate(inflater, container, false)
        // Hands this fragment to the layout binding as its click listener, so taps on the cards
        // arrive in onClick.
        binding.setOnClickListener(this)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Tap_n_Win.Tap_n_Win_Details"
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is ready when setData writes the prize cards.
        handleArgs()
        loadAsset()
        loadSound()

        binding.toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    fun loadSound() {
        mediaPlayer = MediaPlayer.create(activity, R.raw.sound)
    }

    fun handleArgs() {
        val bundle = this.arguments
        // The game is stored under the canonical class name of SwGame; without that key game stays
        // null and setData is skipped.
        if (bundle != null && bundle.containsKey(SwGame::class.java.canonicalName)) {
            game = (bundle.getSerializable(SwGame::class.java.canonicalName) as SwGame)
            setData()
        }
    }

    fun loadAsset() {
        // Any exception from the asset lookup or loading ends in the default header drawable.
        try {
            val url = ConfigManager.getAssets().get("scratch_n_win_video")
            // A non-empty video URL wins; otherwise the header falls back to a static image, with
            // the default drawable passed to loadImage.
            if (!TextUtils.isEmpty(url)) {
                binding.headerVideo.visibility = View.VISIBLE
                binding.headerVideo.apply {
                    scaleType = TextureVideoView.ScaleType.CENTER_CROP
                    dataSource = url
                    isLooping = true
                    play()
                }
            } else {
                val headerUrl = ConfigManager.getAssets().get("scratch_n_win")

                ImageProvider.loadImage(
                        headerUrl,
                        R.drawable.img_header_default,
                        binding.header
                )
            }
        } catch (exception: Exception) {
            binding.header.setImageResource(R.drawable.img_header_default)
        }
    }

    override fun onDestroy() {
        // Relies on loadSound having run; the player is nulled after release so it is not reused.
        mediaPlayer!!.stop()
        mediaPlayer!!.release()
        mediaPlayer = null

        super.onDestroy()
    }

    private fun setData() {
        // All four prize images use the same key built from the game type, e.g. type 3 gives
        // "scratch_n_win_item_3".
        var url = ConfigManager.getAssets().get("scratch_n_win_item_${game!!.type}")
        ImageProvider.loadImage(url, R.drawable.img_header_default, binding.imagePrizeOneIV)
        url = ConfigManager.getAssets().get("scratch_n_win_item_${game!!.type}")
        ImageProvider.loadImage(url, R.drawable.img_header_default, binding.imagePrizeTwoIV)
        url = ConfigManager.getAssets().get("scratch_n_win_item_${game!!.type}")
        ImageProvider.loadImage(url, R.drawable.img_header_default, binding.imagePrizeThreeIV)
        url = ConfigManager.getAssets().get("scratch_n_win_item_${game!!.type}")
        ImageProvider.loadImage(url, R.drawable.img_header_default, binding.imagePrizeFourIV)

        // The lists are typed Any, so each entry is cast back to its binding or View type when
        // used.
        val prizeViews = ArrayList<Any>()
        prizeViews.add(binding.prizeOneFront)
        prizeViews.add(binding.prizeTwoFront)
        prizeViews.add(binding.prizeThreeFront)
        prizeViews.add(binding.prizeFourFront)

        val doorViews = ArrayList<Any>()
        doorViews.add(binding.prizeOne)
        doorViews.add(binding.prizeTwo)
        doorViews.add(binding.prizeThree)
        doorViews.add(binding.prizeFour)

        // Prize i fills card i (prizeOne is 0, prizeFour is 3); only cards that receive a prize
        // are made visible.
        game!!.prizes!!.forEachIndexed { index, prize ->
            run {
                (prizeViews[index] as IScratchNWinDetailBinding).image = resources.getDrawable(prize.resource)
                // The duration, description and balance fields are each set only when their text
                // is non-empty; the duration text is inserted into the R.string.duration format.
                if (!TextUtils.isEmpty(prize.getFormattedDuration(binding.root.context))) {
                    (prizeViews[index] as IScratchNWinDetailBinding).duration = getString(R.string.duration).format(prize.getFormattedDuration(binding.root.context))

                }
                if (!TextUtils.isEmpty(prize.quantityLabel)) {
                    (prizeViews[index] as IScratchNWinDetailBinding).description = prize.quantityLabel
                }
                if (!TextUtils.isEmpty(prize.getFormattedBalance(binding.root.context))) {
                    (prizeViews[index] as IScratchNWinDetailBinding).balance = prize.getFormattedBalance(binding.root.context)
                }
                (doorViews[index] as View).setVisibility(View.VISIBLE)
            }
        }
    }

    fun playSound() {
        if (!mediaPlayer!!.isPlaying) {
            mediaPlayer!!.start()
        } else {
            // Restart the sound from the beginning if it is still playing
            mediaPlayer!!.pause()
            // Seeks to 1 ms and starts again, so a fast second tap restarts the sound.
            mediaPlayer!!.seekTo(1)
            mediaPlayer!!.start()
        }
    }

    override fun onClick(v: View) {
        // Each card maps to its prize index; a card on its front side is flipped instead of
        // selected.
        when (v.id) {
            R.id.prizeFour ->
                if (binding.prizeFour.isFrontSide) {
                    binding.prizeFour.flipTheView()
                    playSound()
                } else {
                    selectPrize(3)
                }
            R.id.prizeTwo ->
                if (binding.prizeTwo.isFrontSide) {
                    binding.prizeTwo.flipTheView()
                    playSound()
                } else {
                    selectPrize(1)
                }
            R.id.prizeThree ->
                if (binding.prizeThree.isFrontSide) {
                    binding.prizeThree.flipTheView()
                    playSound()
                } else {
                    selectPrize(2)
                }
            R.id.prizeOne ->
                if (binding.prizeOne.isFrontSide) {
                    binding.prizeOne.flipTheView()
                    playSound()
                } else {
                    selectPrize(0)
                }
        }
    }

    fun selectPrize(index: Int) {
        val prizes = game!!.prizes

        // A card with no matching prize, or a game without prizes, does nothing.
        if (prizes != null && index < prizes.size) {
            val bundle = Bundle()
            val prize = prizes[index]
            // Copies the game id onto the prize so the dialog receives both in the bundle.
            prize.gameId = game!!.id

            bundle.putSerializable(
                    Prize::class.java.canonicalName,
                    prize
            )

            // Without an active user the tap is ignored and no dialog opens.
            if (WApplication.activeUser != null) {
                F2GDialog.show(
                        activity,
                        bundle,
                        F2GDialog.TYPE_SCRATCH_N_WIN_ACTIVATE
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SWDetailsFragment {
            val fragment = SWDetailsFragment()

            fragment.arguments = args

            return fragment
        }
    }
}
