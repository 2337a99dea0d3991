/*
 * Shows the details of one Bonus passed in the fragment arguments and lets the user activate it.
 * The button sends a profiling request for the active user with the bonus type, and this fragment
 * receives the answer. On success it logs an analytics event, asks RequestManager to update the
 * status and shows an F2GDialog of TYPE_BONUS with the response. On error it shows a
 * TYPE_BONUS_ERROR dialog with the error. onCreateView must run before onActivityCreated, because
 * handleArgs writes the title into the binding.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FBonusInfoBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.Bonus
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper

import kotlin.jvm.JvmStatic

import rx.android.app.AppObservable

class BonusInfoFragment : MainFragment(), View.OnClickListener {

    /**
     * Nullable but dereferenced with !! everywhere; it is assigned in onCreateView before any
     * other method uses it.
     */
    var binding: FBonusInfoBinding? = null
    /**
     * onClick and onSuccess dereference it with !!, so they require the arguments to have carried
     * a Bonus.
     */
    var bonus: Bonus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleArgs()
    }

    private fun handleArgs() {
        val args = arguments
        // Without the key, bonus stays null and the title keeps its layout text.
        if (args != null && args.containsKey(Bonus::class.java.canonicalName)) {
            bonus = args.getSerializable(Bonus::class.java.canonicalName) as Bonus
            binding!!.titleTV.text = bonus!!.description
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FBonusInfoBinding.inflate(inflater, container, false)
        binding!!.onClickListener = this@BonusInfoFragment
        initToolbar()
        return binding!!.root
    }

    private fun initToolbar() {
        binding!!.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding!!.toolbarL.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        binding!!.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    override fun onClick(v: View) {
        // Only buttonL is handled; other views using this listener do nothing.
        if (v.id == R.id.buttonL) {
            binding!!.setLoading(true)
            AppObservable.bindSupportFragment(this, RequestManager.getInstance()
                .profiling(context, WApplication.activeUser, bonus!!.getType(), this))
        }
    }

    override fun onSuccess(model: WModel) {
        binding!!.setLoading(false)
        run {
            val hashMap = HashMap<String, Any>()
            // The analytics label is "Free2Talk" for "VOICE" and "Free2Surf" for any other type.
            hashMap["Bonus"] = if (bonus!!.getType() == "VOICE") "Free2Talk" else "Free2Surf"

            AnalyticsHelper.logEventWithExtra("Services", "Services_Bonus2All", hashMap)
        }

        // The result of this status refresh is not observed here.
        RequestManager.getInstance().updateStatus(context, WApplication.activeUser)

        val bundle = Bundle()
        // The response is stored under its runtime class's canonical name, so the dialog receives
        // it keyed by its concrete type.
        bundle.putSerializable(model.javaClass.canonicalName, model)
        F2GDialog.show(activity, bundle, F2GDialog.TYPE_BONUS)
    }


    override fun onError(error: WError) {
        binding!!.setLoading(false)
        val bundle = Bundle()
        // Stored under the error's runtime class name in the same way as the success model.
        bundle.putSerializable(error.javaClass.canonicalName, error)
        F2GDialog.show(activity, bundle, F2GDialog.TYPE_BONUS_ERROR)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): BonusInfoFragment {
            val fragment = BonusInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
