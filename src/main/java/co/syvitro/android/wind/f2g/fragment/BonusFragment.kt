/*
 * Shows a screen with a talk button and a surf button for claiming a bonus, enabled or shown
 * according to the profile data in the last sticky StatusUpdateEvent. A click starts that button's
 * loading state, stores a type code in `type` and sends a bonus2All request through
 * RequestManager, with this fragment as the callback. onSuccess labels the returned bonus "VOICE"
 * or "DATA" from that stored code and navigates to the bonus info screen, and onRetry resends with
 * the same code. An enter transition to headerPicture runs in onCreateView, and when it ends the
 * header image and title fonts are set and the picture is hidden.
 */
package co.syvitro.android.wind.f2g.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FBonusBinding
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.Status
import co.syvitro.android.wind.f2g.model.WBonus
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.support.utils.helper.TypefaceHelper

import com.albinmathew.transitions.fragment.FragmentTransition

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import rx.android.app.AppObservable

class BonusFragment : MainFragment(), Animator.AnimatorListener, View.OnClickListener {

    /**
     * Set in onCreateView; the animation and request callbacks read it, so they must not run
     * before the view is created.
     */
    lateinit var binding: FBonusBinding
    /**
     * Null until the first click; onSuccess and onRetry both read the last value written by
     * onClick.
     */
    var type: String? = null
    var status: Status? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FBonusBinding.inflate(inflater, container, false)
        binding.onClickListener = this@BonusFragment

        // getStickyEvent returns the last StatusUpdateEvent kept by EventBus, or null when none
        // was posted, in which case status stays null.
        status = if (EventBus.getDefault().getStickyEvent(StatusUpdateEvent::class.java) != null)
            EventBus.getDefault().getStickyEvent(StatusUpdateEvent::class.java).status
        else
            null
        val profileData = if (status != null) status!!.profileData else null
        // Comparing with == true makes a null hasDataProfile count as false, so surfB is hidden
        // unless all three checks pass.
        if (status != null && profileData != null && profileData.hasDataProfile == true) {
            binding.surfB.visibility = View.VISIBLE
        } else {
            binding.surfB.visibility = View.GONE
        }
        if (status != null) {
            if (status!!.profileData != null) {
                // freeToTalk is checked first, so if both flags are true talk is disabled and surf
                // enabled; if neither is true both buttons keep their layout state.
                if (status!!.profileData!!.freeToTalk == true) {
                    binding.talkB.setEnabled(false)
                    binding.surfB.setEnabled(true)
                } else if (status!!.profileData!!.freeToSurf == true) {
                    binding.talkB.setEnabled(true)
                    binding.surfB.setEnabled(false)
                }
            }
        }

        // The transition targets headerPicture for 400 ms with this fragment as enter listener,
        // which is how onAnimationEnd below gets called.
        val fragmentTransition = FragmentTransition.with(this)
            .enterAnimationListener(this).duration(400)
            .to(binding.headerPicture)
            .start(savedInstanceState)
        fragmentTransition.startExitListening()

        initToolbar()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the super call, so anything super.onActivityCreated reads from
        // screenName already holds this value.
        screenName = "Services.Services_Bonus2All"
        super.onActivityCreated(savedInstanceState)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)
        binding.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
    }


    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Runs once the enter transition finishes: the real header replaces the transitional picture,
     * which is then hidden.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.header.setImageResource(R.drawable.img_header_default)

        setTitle()

        binding.headerPicture.visibility = View.INVISIBLE
    }


    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    private fun setTitle() {
        binding.collapsingToolbar.setExpandedSubtitleTypeface(TypefaceHelper.get(activity, "fonts/Manrope-SemiBold.ttf"))
        binding.collapsingToolbar.setCollapsedSubtitleTypeface(TypefaceHelper.get(activity, "fonts/Manrope-SemiBold.ttf"))
        binding.collapsingToolbar.setExpandedTitleTypeface(TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf"))
        binding.collapsingToolbar.setCollapsedTitleTypeface(TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf"))
    }

    // type "0" requests the voice bonus, "1" the data bonus
    override fun onClick(v: View) {
        when (v.id) {
            R.id.talkB -> {
                binding.talkB.startLoading()
                type = "0"
                fetchData()
            }
            R.id.surfB -> {
                binding.surfB.startLoading()
                type = "1"
                fetchData()
            }
        }
    }

    /**
     * Uses whatever `type` holds at call time; the request is bound to this fragment and answers
     * through onSuccess or onError.
     */
    private fun fetchData() {
        AppObservable.bindSupportFragment(this,
            RequestManager.getInstance().bonus2All(context, type, this)
        )
    }


    override fun onSuccess(model: WModel) {
        binding.setLoading(false)
        // The cast requires the response to be a WBonus; any other model throws ClassCastException
        // here.
        val bonus = (model as WBonus).bonus2all
        // Any code other than "0" maps to "DATA", e.g. "1" gives "DATA".
        bonus.setType(if ((type == "0")) "VOICE" else "DATA")
        navigationManager.BONUS_F2G_INFO(bonus)
    }


    override fun onError(error: WError) {
        binding.setLoading(false)
        super.onError(error)
    }

    /**
     * reason is ignored; the request is resent with the stored type.
     */
    override fun onRetry(reason: Int) {
        fetchData()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): BonusFragment {
            val fragment = BonusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
