/*
 * Shows Siebel campaigns that arrive as a sticky SiebelCampaignsUpdateEvent on the default
 * EventBus, not from a request made here. onActivityCreated sets the title and a default header
 * image, then stays in the loading state. onResume registers the fragment and immediately hands
 * any stored sticky event to the subscriber, so data posted earlier is shown; onPause unregisters.
 * onDismiss hands non-null campaigns to initView, shows the terms link and reports success.
 * setData converts the campaigns to ProductViews for a SiebelCampaignsAdapter.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.View

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.SiebelCampaignsAdapter
import co.syvitro.android.wind.f2g.event.SiebelCampaignsUpdateEvent
import co.syvitro.android.wind.f2g.model.SiebelCampaign
import co.syvitro.android.wind.f2g.model.SiebelCampaigns
import co.syvitro.android.wind.f2g.model.local.ProductView
import co.syvitro.android.wind.f2g.util.NoDataException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SiebelCampaignsFragment : RecyclerHeaderFragment() {
    override fun handleArgs() {
        title = getString(R.string.siebel_campaigns_title)
    }

    override fun onResume() {
        super.onResume()

        // Register before reading the sticky event so later posts are also received;
        // getStickyEvent returns null when nothing was posted, and the subscriber ignores that.
        EventBus.getDefault().register(this)
        onSiebelCampaignsUpdateEvent(
                EventBus.getDefault().getStickyEvent(SiebelCampaignsUpdateEvent::class.java))
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)

        super.onPause()
    }

    /**
     * Called both by EventBus and directly from onResume; a null event changes nothing, while an
     * event with null campaigns shows the empty-offers error.
     */
    @Subscribe
    fun onSiebelCampaignsUpdateEvent(event: SiebelCampaignsUpdateEvent?) {
        if (event != null) {
            val campaigns = event.campaigns
            if (campaigns != null) {
                onDismiss(campaigns)
            } else {
                super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_OFFERS))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Campaigns.Siebel_Campaigns"

        super.onActivityCreated(savedInstanceState)

        handleArgs()
        loadImage()
        setTitle()

        // Loading stays visible until an update event delivers campaigns or an error.
        beginLoading()
    }

    override fun loadImage() {
        binding.header.setImageResource(R.drawable.img_header_default)
    }

    override fun setTitle() {
        super.setTitle()

        binding.collapsingToolbar.title = title
    }

    /**
     * The inserted range counts the input campaigns, from index 0.
     */
    override fun setData(data: ArrayList<out WModel>) {
        val adapter = SiebelCampaignsAdapter(
                activity, ProductView.getProductViewsForSiebelCampaigns(data as ArrayList<SiebelCampaign>),
                navigationManager)
        binding.bundlesRV.adapter = adapter
        adapter.notifyItemRangeInserted(0, data.size)
    }

    override fun onDismiss(model: WModel) {
        val siebelCampaigns = model as SiebelCampaigns
        // Only null is treated as no data; an empty campaigns list still goes to initView and
        // onSuccess.
        if (siebelCampaigns.campaigns != null) {
            initView(siebelCampaigns.campaigns)
            binding.termsTV.visibility = View.VISIBLE
            super.onSuccess(siebelCampaigns)
        } else {
            super.onError(NoDataException.init(context, NoDataException.TYPE_EMPTY_OFFERS))
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.termsTV) {
            navigationManager.handleDeepLink(getString(R.string.siebel_campaigns_terms), null)
        }
    }

    override fun shouldSubscribe(): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): SiebelCampaignsFragment {
            val fragment = SiebelCampaignsFragment()
            fragment.arguments = args

            return fragment
        }

    }

}
