/*
 * Shows the refer-a-friend screen, with its content loaded from a createInvitation request.
 * onCreateView must run first, because it inflates the binding that every later step uses.
 * onActivityCreated then styles the toolbar, routes layout clicks to onClick and starts the
 * request. onSuccess shows the scroll view and hands the CreateInvitationResponse to setData.
 * setData stores the response, and the share and terms actions read it from there.
 */
package co.syvitro.android.wind.f2g.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FReferAFriendBinding
import co.syvitro.android.wind.f2g.databinding.IRafIneligibleRowBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.CreateInvitationResponse
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.support.utils.helper.TypefaceHelper
import kotlin.jvm.JvmStatic
import rx.android.app.AppObservable

class ReferAFriendFragment : MainFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FReferAFriendBinding
    /**
     * Holds the latest response from setData; until a response arrives, share and the terms click
     * see null here.
     */
    var referAFrind: CreateInvitationResponse? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Refer_A_Friend"
        super.onActivityCreated(savedInstanceState)
        setTitle()
        binding.toolbar.setNavigationOnClickListener { requireFragmentManager().popBackStack() }
        binding.toolbar.navigationContentDescription = getString(R.string.back)
        // The layout sends its clicks through this listener, and onClick then picks the action by
        // view id.
        binding.onClickListener = this
        fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FReferAFriendBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setTitle() {
        binding.collapsingToolbar.setExpandedTitleTypeface(TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf"))
        binding.collapsingToolbar.setCollapsedTitleTypeface(TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf"))
        binding.toolbar.setTitle(R.string.raf_title)
        binding.toolbar.subtitle = null
    }

    private fun fetchData() {
        super.beginLoading()
        // The request is given this fragment, and the response comes back through onSuccess.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().createInvitation(context, WApplication.activeUser, this))
    }

    override fun onSuccess(data: WModel) {
        binding.scrollV.visibility = View.VISIBLE
        // Assumes the response is a CreateInvitationResponse; any other WModel subtype throws
        // ClassCastException here.
        setData(data as CreateInvitationResponse)
        super.onSuccess(data)
    }

    /**
     * With a null raf, eligible and hasTerms are both false, the ineligible title and message are
     * shown, and no reason rows are added.
     */
    fun setData(raf: CreateInvitationResponse?) {
        referAFrind = raf
        // Comparing with true turns a null response or null flag into false.
        binding.eligible = referAFrind?.userEligible == true
        binding.hasTerms = !referAFrind?.rafTcLink.isNullOrBlank()
        if (referAFrind?.userEligible == true) {
            binding.infoTitleTV.text = referAFrind?.content?.referrerWelcomeTitle
            binding.infoMessageTV.text = referAFrind?.content?.referrerWelcomeText
        } else {
            binding.infoTitleTV.text = getString(R.string.raf_ineligible_title)
            binding.infoMessageTV.text = getString(R.string.raf_ineligible_info)
            // Clears the rows from any earlier call so that repeated responses do not add
            // duplicates.
            binding.notEligibleLL.removeAllViews()
            referAFrind?.notEligibleUserMessages?.forEach {
                // Passing true attaches each row to notEligibleLL, one row per message; the layout
                // params then stretch it to full width.
                IRafIneligibleRowBinding.inflate(LayoutInflater.from(context), binding.notEligibleLL, true).apply {
                    title = it
                    root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> share()
            R.id.termsTV -> {
                // Nothing happens when the response or its terms link is null.
                referAFrind?.let { raf ->
                    raf.rafTcLink?.let { navigationManager.openUrl(Uri.parse(it)) }
                }
            }
        }
    }

    fun share() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The share text and the referral URL are placed on separate lines.
        shareIntent.putExtra(Intent.EXTRA_TEXT, referAFrind?.content?.twitterShareText + "\n" + referAFrind?.sharedIdUrl)
        shareIntent.type = "text/plain"
        // A null title lets the system chooser use its default heading.
        startActivity(Intent.createChooser(shareIntent, null))

        // Logged as soon as the chooser opens, whether or not an app is picked.
        AnalyticsHelper.logEventWithExtra("General", "Refer_A_Friend_Share", null)
    }

    /**
     * Every retry reason runs the same full reload.
     */
    override fun onRetry(reason: Int) {
        fetchData()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ReferAFriendFragment {
            return ReferAFriendFragment().apply {
                arguments = args
            }
        }
    }
}
