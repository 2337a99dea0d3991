/*
 * Shows the recharge screen as a tabbed pager whose pages come from TopUpAdapter, under a header
 * image taken from the config assets and a toolbar with a back button. The view binding is created
 * in onCreateView. onActivityCreated then reads the arguments before it builds the adapter, so the
 * optional "amount" and "bankDeepLinking" values reach the adapter. An optional "extra" string
 * picks the starting tab.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.TopUpAdapter
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.databinding.FTopupBinding
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import kotlin.jvm.JvmStatic

class TopUpFragment : MainFragment() {

    /**
     * Stays null unless the arguments carry "amount", and is handed to the adapter as is.
     */
    @JvmField
    var topupAmount: Long? = null
    /**
     * Keeps false when the arguments have no "bankDeepLinking" key.
     */
    @JvmField
    var bankDeepLinking: Boolean? = false
    lateinit var binding: FTopupBinding

    /**
     * Copies only the keys that are present, so a missing key leaves the field default in place.
     */
    private fun handleArgs() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("amount")) {
                topupAmount = args.getLong("amount")
            }

            if (args.containsKey("bankDeepLinking")) {
                bankDeepLinking = args.getBoolean("bankDeepLinking")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the superclass call so that call already sees the screen name.
        screenName = "Recharge"
        super.onActivityCreated(savedInstanceState)

        handleArgs()
        loadImage()
        initToolbar()

        // Built after handleArgs so the adapter receives the parsed values; the child fragment
        // manager scopes its pages to this fragment.
        binding.topupVP.adapter = TopUpAdapter(binding.root.context, childFragmentManager, topupAmount, bankDeepLinking)
        // Tabs are generated from the pager's pages, so the adapter must be attached first.
        binding.slidingTabs.setupWithViewPager(binding.topupVP)
        // Once the adapter is set: "online" picks page 0 and "digit" picks page 1; any other value
        // leaves the pager where it is.
        val extra = arguments?.getString("extra")
        if (extra == "online") {
            binding.topupVP.currentItem = 0
        } else if (extra == "digit") {
            binding.topupVP.currentItem = 1
        }
    }

    override fun loadImage() {
        // Header URL is looked up under the "topup" asset key and passed with a default drawable.
        val url = ConfigManager.getAssets()["topup"]

        ImageProvider.loadImage(url, R.drawable.img_header_default, binding.header)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FTopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)
        // Pops the host activity's back stack; the safe calls do nothing when the fragment is
        // detached.
        binding.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): TopUpFragment {
            val fragment = TopUpFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
