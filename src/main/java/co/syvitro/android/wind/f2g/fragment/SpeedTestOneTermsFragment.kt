/*
 * Shows the speed-test terms and lets the user continue only after checking the terms toggle. The
 * action button starts disabled in onCreateView. validate() then sets it from the toggle, both in
 * onActivityCreated and on every change of the toggle, and a click on the button moves to the
 * device check screen.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestOneTermsBinding
import co.syvitro.android.wind.f2g.util.NoDataException

class SpeedTestOneTermsFragment : MainFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    lateinit var binding: FSpeedTestOneTermsBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Syncs the button with the toggle, whose state may have been restored; any exception here
        // is reported as a generic no-data error.
        try {
            handleArgs()
            validate()
        } catch (e: Exception) {
            onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FSpeedTestOneTermsBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)


        binding.termsSegmentedWind.setOnCheckedChangeListener(this)
        // Stays disabled until validate() reads the toggle, so the button cannot be used before
        // that.
        binding.actionB.isEnabled = false

        /**
         * toolbar set icon to back and back navigation
         * */
        binding.toolbarL!!.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL!!.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbarL!!.toolbar.setNavigationContentDescription(getString(R.string.back))

        return binding.root
    }


    /**
     * Moves on to the device check step through the navigation manager.
     */
    fun acceptTerms() {
        navigationManager.SPEED_TEST_ONE_DEVICE_CHECK()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> acceptTerms()
        }
    }

    private fun validate() {
        // The button is enabled exactly when the toggle is checked.
        binding.actionB.isEnabled = binding.termsSegmentedWind.isChecked
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        validate()
    }

    fun handleArgs() {
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestOneTermsFragment {
            val fragment = SpeedTestOneTermsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
