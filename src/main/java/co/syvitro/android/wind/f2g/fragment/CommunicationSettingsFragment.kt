/*
 * Shows two communication-preference switches, fills them from the server's current status, and
 * sends the chosen pair back when the action button is pressed. Loading starts in
 * onActivityCreated. Both requests report to this fragment through onSuccess, onError and onRetry,
 * which tell a status reply from an update reply by its type. The wind and third fields are the
 * shared state: the switch listeners and the loaded status write them, the button's enabled state
 * follows them, and updateCommunicationStatus and onRetry read them.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FCommunicationSettingsBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.GetCommunicationStatusResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper

import rx.android.app.AppObservable

class CommunicationSettingsFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FCommunicationSettingsBinding

    /**
     * Both stay null until the status is loaded, or until each switch has changed state at least
     * once. The button is enabled only when both are non-null.
     */
    var wind: Boolean? = null
    var third: Boolean? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getCommunicationStatus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FCommunicationSettingsBinding.inflate(inflater, container, false)

        binding.actionB.isEnabled = false

        // Each listener records its own switch and re-checks the pair, so after touching only one
        // switch the button stays disabled.
        binding.windSW.setOnCheckedChangeListener { _, isChecked ->
            wind = isChecked
            binding.actionB.isEnabled = wind != null && third != null
        }
        binding.otherSW.setOnCheckedChangeListener { _, isChecked ->
            third = isChecked
            binding.actionB.isEnabled = wind != null && third != null
        }

        // Registers this fragment with the layout binding as its click handler; onClick reacts
        // only to actionB.
        binding.setOnClickListener(this)

        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { requireFragmentManager().popBackStack() }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)

        return binding.root
    }

    /**
     * Setting isChecked fires the listeners only when the state actually changes, so the fields
     * are also assigned directly for switches already in the loaded state.
     */
    fun updateViews(response: GetCommunicationStatusResponse) {
        binding.windSW.isChecked = response.commWind
        binding.otherSW.isChecked = response.noCommThirdParty
        wind = response.commWind
        third = response.noCommThirdParty
    }

    fun getCommunicationStatus() {
        beginLoading()
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().getCommunicationStatus(context, WApplication.activeUser, this))
    }

    /**
     * The !! calls rely on both fields being set, which the button's enabled state and the check
     * in onRetry ensure.
     */
    fun updateCommunicationStatus() {
        binding.setLoading(true)
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().updateCommunicationStatus(context, WApplication.activeUser, wind!!, third!!, this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                updateCommunicationStatus()
            }
        }
    }

    /**
     * A GetCommunicationStatusResponse is the reply to the initial load. Any other model is taken
     * as the reply to the update: loading is cleared, the analytics event is logged and the
     * settings-change dialog is shown with the model stored under GenericResponse's canonical
     * name.
     */
    override fun onSuccess(model: WModel) {
        if(model is GetCommunicationStatusResponse) {
            updateViews(model)

            //not to show loading again
            super.onSuccess(null)
        } else {
            binding.setLoading(false)

            AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Communication_Settings")

            val args = Bundle()
            args.putSerializable(GenericResponse::class.java.canonicalName, model)
            F2GDialog.show(activity, args, F2GDialog.TYPE_SETTINGS_CHANGE)
        }
    }

    override fun onError(error: WError) {
        binding.setLoading(false)
        super.onError(error)
    }

    /**
     * Once both values are known, the failed request is taken to be the update and is resent;
     * otherwise the status load is repeated. After a successful load both fields are set, so any
     * later failure retries the update.
     */
    override fun onRetry(reason: Int) {
        if(wind != null && third != null) {
            //not to show loading again
            super.onSuccess(null)

            updateCommunicationStatus()
        } else {
            getCommunicationStatus()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): CommunicationSettingsFragment {
            val communicationSettingsFragment = CommunicationSettingsFragment()
            communicationSettingsFragment.arguments = args

            return communicationSettingsFragment
        }
    }
}
