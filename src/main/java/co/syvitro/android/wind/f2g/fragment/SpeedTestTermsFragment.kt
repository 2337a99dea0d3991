/*
 * Shows a speed-test terms screen whose accept button works only while the terms switch is
 * checked. The SpeedTest object comes from the fragment arguments, under its class's canonical
 * name. Accepting sends a terms-consent request for that test. A success marks the test as
 * consented, broadcasts it on the EventBus and moves on to scheduling. The binding is created in
 * onCreateView and then read in onActivityCreated, so it relies on the fragment lifecycle calling
 * them in that order.
 */
package co.syvitro.android.wind.f2g.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestTermsBinding
import co.syvitro.android.wind.f2g.event.SpeedTestEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.NoDataException
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import rx.android.app.AppObservable

class SpeedTestTermsFragment : MainFragment(), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    lateinit var binding: FSpeedTestTermsBinding
    var speedTest: SpeedTest? = null

    /**
     * Throws when the arguments lack the SpeedTest, because the not-null assertion fails on a null
     * speedTest; onActivityCreated catches that.
     */
    fun handleArgs() {
        val args = arguments
        if (args != null && args.containsKey(SpeedTest::class.java.canonicalName)) {
            speedTest = args.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest?
        }
        checkNotNull(speedTest!!.javaClass)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the super call, so anything the base class does with screenName during
        // that call sees this value.
        screenName = "SpeedTest.SpeedTest_Terms"
        super.onActivityCreated(savedInstanceState)
        try {
            handleArgs()
            // Syncs the button with the switch's current state, which may already be checked when
            // the view is restored.
            validate()
        } catch (e: Exception) {
            super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FSpeedTestTermsBinding.inflate(inflater, container, false)

        binding.setOnClickListener(this)
        binding.termsSegmentedWind.setOnCheckedChangeListener(this)
        binding.actionB.isEnabled = false

        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)

        return binding.root
    }

    /**
     * Shows the loading state and asks for the consent update for the active user and this test's
     * id, with this fragment as the response listener. The call then binds that request to this
     * fragment.
     */
    private fun acceptTerms() {
        binding.loading = true
        val observable = RequestManager.getInstance().updateTermsConsent(
                context,
                WApplication.activeUser,
                speedTest!!.testId,
                this)
        AppObservable.bindSupportFragment(this, observable)
    }

    override fun onSuccess(model: WModel) {
        binding.loading = false
        // Updates the local copy first, so the event posted next and the schedule screen both
        // carry termsConsent = true.
        speedTest?.termsConsent = true
        EventBus.getDefault().post(SpeedTestEvent(speedTest))
        
        AnalyticsHelper.logEventWithExtra("SpeedTest", "SpeedTest_Terms_Accepted")
        navigationManager.SPEED_TEST_SCHEDULE(speedTest)
    }

    override fun onError(error: WError) {
        super.onError(error)
        binding.loading = false
    }

    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.actionB) {
            acceptTerms()

        } else if (i == R.id.termsTV) {
            // Tapping the terms text does nothing when the test has no terms URL.
            val termsUrl = speedTest?.termsUrl ?: return
            val url = Uri.parse(termsUrl)
            navigationManager.openUrl(url)
        }
    }

    /**
     * Keeps the accept button enabled exactly while the terms switch is checked; it is called on
     * creation and on every toggle.
     */
    private fun validate() {
        binding.actionB.isEnabled = binding.termsSegmentedWind.isChecked
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        validate()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestTermsFragment {
            val f = SpeedTestTermsFragment()
            f.arguments = args
            return f
        }
    }
}
