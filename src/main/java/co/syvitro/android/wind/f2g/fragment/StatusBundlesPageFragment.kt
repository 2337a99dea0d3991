/*
 * Shows one page of a status summary list. A Status and an integer type are read from the fragment
 * arguments and handed to a StatusSummaryAdapter. The adapter is placed in a vertical RecyclerView
 * with medium-padding item spacing. The binding is inflated in onCreateView and dereferenced with
 * !! in initView, which runs from onActivityCreated. When a WalletBalanceAnalysis response arrives
 * through ResponseListener, the adapter gets the same status and type again and redraws only its
 * first row.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.StatusSummaryAdapter
import co.syvitro.android.wind.f2g.databinding.FStatusPageBinding
import co.syvitro.android.wind.f2g.io.network.ResponseListener
import co.syvitro.android.wind.f2g.model.Status
import co.syvitro.android.wind.f2g.model.WalletBalanceAnalysis
import co.syvitro.android.wind.f2g.util.MarginItemDecoration
import co.syvitro.android.wind.f2g.util.helper.LLM

import kotlin.jvm.JvmStatic

class StatusBundlesPageFragment : MainFragment(), ResponseListener {

    var status: Status? = null
    var type: Int = 0
    var binding: FStatusPageBinding? = null
    var adapter: StatusSummaryAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleArgs()
        initView()
    }

    private fun handleArgs() {
        val args = arguments
        if (args != null && args.containsKey(Status::class.java.canonicalName)) {
            status = args.getSerializable(Status::class.java.canonicalName) as Status
            // Bundle.getInt falls back to 0 when "type" is absent, which matches the field's
            // default.
            type = args.getInt("type")
        } else {
            // Without a Status argument the error path runs, and status stays null, so initView
            // reports an error as well.
            super.onError()
        }
    }

    private fun initView() {
        // The list is built only when a Status was supplied.
        if (status != null) {
            adapter = StatusSummaryAdapter(context, navigationManager, status, type)
            val linearLayoutManager = LLM(activity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding!!.statusRV.layoutManager = linearLayoutManager
            binding!!.statusRV.addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.padding_medium)))
            binding!!.statusRV.adapter = adapter
        } else {
            super.onError()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FStatusPageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onSuccess(model: WModel) {
        // Other response models are ignored. Only the first adapter position is refreshed, on the
        // assumption that the balance-dependent content sits there.
        if (model is WalletBalanceAnalysis) {
            adapter!!.setData(status, type)
            adapter!!.notifyItemChanged(0)
        }
    }

    companion object {

        @JvmStatic fun newInstance(args: Bundle?): StatusBundlesPageFragment {
            val f = StatusBundlesPageFragment()
            f.arguments = args
            return f
        }
    }
}
