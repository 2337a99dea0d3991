/*
 * Shows the new top-up tariff screen and lets the user switch it on or off. onActivityCreated
 * wires the toolbar and click listener, then fetchData starts the request with this fragment as
 * its callback. onSuccess casts the reply to NewTopUpResponse, stores it and fills the header and
 * bundle list through setData, then shows either the activate or the deactivate button. onClick
 * reads the stored response to pick the dialog type, and the action buttons only become visible
 * after setData has stored it.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter
import co.syvitro.android.wind.f2g.databinding.FNewTopupBundlesBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.BundleGroup
import co.syvitro.android.wind.f2g.model.FavouriteBundles
import co.syvitro.android.wind.f2g.model.NewTopUpResponse
import co.syvitro.android.wind.f2g.model.WINDBundle
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.helper.LLM
import java.util.ArrayList
import rx.android.app.AppObservable

class NewTopUpBundlesFragment : MainFragment(), View.OnClickListener {

    lateinit var binding: FNewTopupBundlesBinding
    private lateinit var data: NewTopUpResponse
    var llm: LLM? = null
    val bundleGroup = BundleGroup()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned ahead of the base call, so the value is already set while
        // super.onActivityCreated runs.
        screenName = "Services.NewTariff"
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireFragmentManager().popBackStack() }
        binding.toolbar.navigationContentDescription = getString(R.string.back)
        binding.onClickListener = this
        // Runs after onCreateView, so the binding used by beginLoading and the callbacks already
        // exists.
        fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FNewTopupBundlesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun fetchData() {
        // Starts the loading state first; the request then reports back through onSuccess, onError
        // or onRetry on this fragment.
        super.beginLoading()
        AppObservable.bindSupportFragment(
            this,
            RequestManager.getInstance().retrieveNewTopUpInfo(context, WApplication.activeUser, this)
        )
    }

    override fun onSuccess(data: WModel) {

        binding.scrollV.visibility = View.VISIBLE
        val response: NewTopUpResponse = data as NewTopUpResponse
        setData(response)
        // Only the case where both flags are true shows deactivate; for example hasNewTopUpTariff
        // true and isOptIn false shows the activate button, with the same label field used either
        // way.
        if (response.hasNewTopUpTariff && response.isOptIn) {
            binding.deactivateB.text = response.extraInfo?.buttonLabel
            binding.deactivateB.visibility = View.VISIBLE
        } else {
            binding.activateB.text = response.extraInfo?.buttonLabel
            binding.activateB.visibility = View.VISIBLE
        }
        // The base success handling runs only after the views are filled.
        super.onSuccess(data)
    }

    fun setData(data: NewTopUpResponse) {
        this.data = data
        // A null or empty bundle list goes to the error state, and the header and list are then
        // left unset, although the response is still stored for onClick.
        if (data.bundles.orEmpty().isEmpty()) {
            super.onError()
            return
        }
        binding.titleTV.text = data.extraInfo?.title
        binding.subtitleTV.text = data.extraInfo?.subTitle
        binding.termsTV.text = data.extraInfo?.disclaimerTitle
        bundleGroup.bundles = data.bundles ?: ArrayList()
        // Every bundle on this screen is marked as not eligible for favourites before it is turned
        // into list rows.
        bundleGroup.bundles.forEach {
            it.isEligibleToAddToFavorites = false
        }
        val bundles =
            BundleView.getBundles(
                requireContext(),
                bundleGroup,
                bundleGroup.bundles,
                true,
                false
            )
        val adapter =
            BundlesAdapter(requireContext(), bundles, FavouriteBundles(), navigationManager, true)
        // A new layout manager is built on each call and replaces the previous one on the list.
        llm = LLM(activity)
        llm!!.orientation = LinearLayoutManager.VERTICAL
        binding.bundlesRV.layoutManager = llm
        binding.bundlesRV.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.padding_normal)
            )
        )
        binding.bundlesRV.overScrollMode = View.OVER_SCROLL_ALWAYS
        binding.bundlesRV.adapter = adapter
    }

    /**
     * The retry reason is not used; every retry repeats the same request.
     */
    override fun onRetry(reason: Int) {
        fetchData()
    }

    override fun onClick(view: View?) {
        view?.let {
            // Both buttons take the same path, and the dialog type comes from the response flags.
            if (view.id == R.id.activateB || view.id == R.id.deactivateB) {
                val window: WINDBundle = WINDBundle()
                var bundle: Bundle = Bundle()
                // The tariff's bundle identifier is sent to the dialog inside a WINDBundle, keyed
                // by that class's canonical name.
                window.onlineBundleId = data.extraInfo!!.bundleIdentifier!!
                bundle.putSerializable(WINDBundle::class.java.canonicalName, window)
                // Dialog type depends on whether the tariff exists and is opted in
                if (!data.hasNewTopUpTariff) {
                    // For example hasNewTopUpTariff false gives ACTIVATE_OLD; true with isOptIn
                    // false gives ACTIVATE; true with isOptIn true gives DEACTIVATE, the same case
                    // in which onSuccess showed the deactivate button.
                    F2GDialog.show(context, bundle, F2GDialog.TYPE_NEW_TOPUP_BUNDLE_ACTIVATE_OLD)
                } else {
                    if (!data.isOptIn) {
                        F2GDialog.show(context, bundle, F2GDialog.TYPE_NEW_TOPUP_BUNDLE_ACTIVATE)
                    } else {
                        F2GDialog.show(context, bundle, F2GDialog.TYPE_NEW_TOPUP_BUNDLE_DEACTIVATE)
                    }
                }
            } else if (view.id == R.id.termsTV) {
                data.extraInfo?.let {
                    // The terms page opens only when there is a disclaimer subtitle, shown as HTML
                    // under the disclaimer title.
                    if (it.disclaimerSubtitle != null) {
                        navigationManager.WEBVIEW_HTML(
                            false,
                            data.extraInfo?.disclaimerTitle,
                            data.extraInfo?.disclaimerSubtitle,
                            true
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): NewTopUpBundlesFragment {
            val newTopUpFragment = NewTopUpBundlesFragment()
            newTopUpFragment.arguments = args
            return newTopUpFragment
        }
    }
}
