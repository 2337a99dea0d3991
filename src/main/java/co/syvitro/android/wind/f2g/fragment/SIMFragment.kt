/*
 * Lists SIM offer cards in a vertical RecyclerView. onCreateView inflates the layout and sets the
 * layout manager. onActivityCreated then copies eight string arguments into fields and builds the
 * adapter from getAvailableItems. getAvailableItems first checks the sticky StatusUpdateEvent. If
 * that event carries sellInfo, it returns only the card built from it. Otherwise it adds a
 * get-a-SIM card and a refer-a-friend card, each only when all four of its argument strings are
 * present.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.SIMAdapter
import co.syvitro.android.wind.f2g.databinding.FOffersBinding
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent
import co.syvitro.android.wind.f2g.model.local.WSIMItem
import co.syvitro.android.wind.f2g.navigation.NavigationManager
import co.syvitro.android.wind.f2g.util.helper.LLM
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class SIMFragment : MainFragment() {
    lateinit var binding: FOffersBinding
    var getASimUrl: String? = null
    var getASimImage: String? = null
    var getASimTitle: String? = null
    var getASimSubtitle: String? = null
    var referAFriendUrl: String? = null
    var referAFriendImage: String? = null
    var referAFriendTitle: String? = null
    var referAFriendSubtitle: String? = null

    /**
     * A missing key leaves its field null; if there are no arguments at all, every field stays
     * null.
     */
    fun handleArgs() {
        arguments?.apply {
            getASimUrl = getString("sim_url")
            getASimImage = getString("sim_image")
            getASimTitle = getString("sim_title")
            getASimSubtitle = getString("sim_subtitle")
            referAFriendUrl = getString("raf_url")
            referAFriendImage = getString("raf_image")
            referAFriendTitle = getString("raf_title")
            referAFriendSubtitle = getString("raf_subtitle")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Services.SIM"
        super.onActivityCreated(savedInstanceState)
        // Must run before the adapter is built, since getAvailableItems reads the fields it fills.
        handleArgs()
        initToolbar()
        binding.bundlesRV.adapter = SIMAdapter(activity, getAvailableItems(), navigationManager)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FOffersBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // Set at view creation, so the RecyclerView has its layout manager before
        // onActivityCreated attaches the adapter.
        binding.bundlesRV.layoutManager = LLM(activity).apply { orientation = LinearLayoutManager.VERTICAL }
    }

    private fun initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.setTitle(getString(R.string.sim_title))
        // If the fragment has no activity, the back click does nothing.
        binding.toolbarL.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.let { it.popBackStack() } }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    fun getAvailableItems(): ArrayList<WSIMItem>{
        // EventBus keeps the most recently posted sticky StatusUpdateEvent; if none has been
        // posted, status stays null.
        val status = if (EventBus.getDefault().getStickyEvent(StatusUpdateEvent::class.java) != null)
            EventBus.getDefault().getStickyEvent(StatusUpdateEvent::class.java).status
        else null
        val availableItems: ArrayList<WSIMItem> = ArrayList()
        // When sellInfo exists, its fields are URL-encoded and placed into the order-SIM URI. The
        // method then returns just this one card, and the argument-based cards are skipped.
        status?.sellInfo?.let { sellInfo ->
            val simUrl = URLEncoder.encode(sellInfo.strategyOfferId).let { id ->
                URLEncoder.encode(sellInfo.title).let { title ->
                    URLEncoder.encode(sellInfo.subTitle).let { subTitle ->
                        URLEncoder.encode(sellInfo.mobileSmallOfferIcon).let { imageUrl ->
                            NavigationManager.getOrderSIMUri(id, title, subTitle, imageUrl).toString()
                        }
                    }
                }
            }
            // The card shows the ribbon title and subtitle, while the URI above carries the plain
            // title and subTitle.
            val simTitle = sellInfo.ribonTitle
            val simSubtitle = sellInfo.ribonSubtitle
            val simImage = sellInfo.largeOfferIcon
            availableItems.add(WSIMItem(simTitle, simSubtitle, simUrl, simImage))
            return availableItems
        }
        // A card is added only when all four values are non-null, so the !! assertions that follow
        // cannot throw. For example, if only the image is missing, the filtered list has size 3
        // and the card is skipped.
        if (listOf(getASimTitle, getASimSubtitle, getASimUrl, getASimImage).filterNotNull().size == 4){
            availableItems.add(WSIMItem(getASimTitle!!, getASimSubtitle!!, getASimUrl!!, getASimImage!!))
        }
        // Same four-value check; when both cards qualify, the refer-a-friend card comes after the
        // get-a-SIM card.
        if (listOf(referAFriendTitle, referAFriendSubtitle, referAFriendUrl, referAFriendImage).filterNotNull().size == 4){
            availableItems.add(WSIMItem(referAFriendTitle!!, referAFriendSubtitle!!, referAFriendUrl!!, referAFriendImage!!))
        }
        return availableItems
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SIMFragment {
            // Passes args through as the fragment's arguments; handleArgs reads them later.
            return SIMFragment().apply { arguments = args }
        }
    }
}
