/*
 * Checks whether the device is ready for a one-device speed test and gates the start button on the
 * result. check() fills four binding flags (phone-state permission, network, operator and wifi)
 * from the permission status and SpeedTestHelper calls, and validate() turns them into the button
 * label. When the view is created, checkStatus(true) may ask for READ_PHONE_STATE, while onResume
 * calls checkStatus(false) to re-read the state without prompting again. The save button opens the
 * measurement screen only when all four flags are true; otherwise it requests and checks again.
 */
package co.syvitro.android.wind.f2g.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import co.syvitro.android.wind.common.enums.NetworkType
import co.syvitro.android.wind.common.util.SpeedTestHelper
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestOneDeviceCheckBinding

import com.google.android.material.snackbar.Snackbar

class SpeedTestOneDeviceCheckFragment : MainFragment(), View.OnClickListener {

    lateinit var binding: FSpeedTestOneDeviceCheckBinding

    /**
     * Created in onViewCreated, which runs before onResume, so check() always has a helper when it
     * reads the flags.
     */
    lateinit var speedTestHelper: SpeedTestHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            speedTestHelper = SpeedTestHelper()
            handleArgs()
            binding.setOnClickListener(this)
            // Label for the supported technologies, built from the two enum values joined by a
            // slash.
            binding.networkTechnology = NetworkType.TYPE_4G.value + "/" + NetworkType.TYPE_5G.value

            // Passing true lets this first check prompt for the phone-state permission.
            checkStatus(true)
        } catch (e: Exception) {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, before onViewCreated, which relies on it already being set.
        binding = FSpeedTestOneDeviceCheckBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.toolbarL!!.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL!!.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbarL!!.toolbar.setNavigationContentDescription(getString(R.string.back))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-checks without prompting, so returning from the settings screens opened in onClick
        // refreshes the flags.
        checkStatus(false)
    }


    override fun onClick(v: View?) {
        // Views tagged for a check open the matching settings screen and return before the
        // id-based handling below.
        when (v?.tag) {
            "phoneStatePermission" -> {
                // Opens this app's details page in system settings, where the user can grant
                // READ_PHONE_STATE by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
                return
            }

            "wifi" -> {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                return
            }

            "network" -> {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                return
            }

        }
        when (v?.id) {
            R.id.saveB -> {
                // Start proceeds only when all four flags are true; for example, with the
                // permission granted but operator false, a click prompts and re-checks instead of
                // navigating.
                if (binding.phoneStatePermission) {

                    if (binding.network) {

                        if (binding.operator) {

                            if (binding.wifi) {
                                navigationManager.SPEED_TEST_ONE_MEASUREMENT()
                            } else {
                                checkStatus(true)
                            }
                        } else {
                            checkStatus(true)
                        }
                    } else {
                        checkStatus(true)
                    }
                } else {
                    checkStatus(true)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only results for this fragment's own request code are handled here; others go to the
        // superclass.
        if (requestCode == PERMISSION_REQUEST) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                // Results are matched by index, since permissions and grantResults are parallel
                // arrays.
                val grantResult = grantResults[i]
                if (permission == Manifest.permission.READ_PHONE_STATE) {
                    // Only the permission flag and the button label change here; the network flag
                    // waits for the next check().
                    binding.phoneStatePermission = grantResult == PackageManager.PERMISSION_GRANTED
                    validate()
                }
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun checkStatus(request: Boolean) {
        checkPermission(request)
        check()
    }

    /**
     * If the permission is missing and request is true, shows an indefinite rationale Snackbar
     * whose action asks for it when the system says a rationale is due, and otherwise asks
     * directly; with request false it does nothing.
     */
    private fun checkPermission(request: Boolean = true) {
        val phoneStatePermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            if (request) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.permissions_rationale), Snackbar.LENGTH_INDEFINITE
                    ).setAction(getString(R.string.activate)) { requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST) }.show()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST)
                }
            }
        }
    }

    /**
     * Refreshes the flags from the current state; the wifi flag holds the negation of
     * isWiFiEnabled, so that check passes when the call returns false.
     */
    private fun check() {
        val phoneStatePermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)
        // check phone state
        if (phoneStatePermission == PackageManager.PERMISSION_GRANTED) {
            binding.phoneStatePermission = true
            // Network is evaluated only when the permission is granted; without it, both flags
            // keep their previous values.
            binding.network = speedTestHelper.isNetworkTypesSupported(requireContext()) && speedTestHelper.isMobileDataEnabled(requireContext())

        }

        // check wifi
        binding.wifi = !speedTestHelper.isWiFiEnabled(requireContext())

        // check operator
        binding.operator = speedTestHelper.isOperatorSupported(requireContext())

        validate()
    }

    private fun validate() {
        // Every flag must hold for the Start label, matching the condition in onClick; any false
        // flag shows Recheck.
        if (binding.phoneStatePermission && binding.network && binding.operator && binding.wifi) {
            binding.saveB.text = getString(R.string.action_start)
        } else {
            binding.saveB.text = getString(R.string.action_recheck)
        }
    }

    private fun handleArgs() {
    }

    companion object {
        /**
         * Lets onRequestPermissionsResult recognise this fragment's READ_PHONE_STATE request.
         */
        const val PERMISSION_REQUEST = 123
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestOneDeviceCheckFragment {
            val fragment = SpeedTestOneDeviceCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
