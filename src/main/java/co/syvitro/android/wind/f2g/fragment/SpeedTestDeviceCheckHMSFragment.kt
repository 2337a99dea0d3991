/*
 * Checks whether a device is ready for a scheduled speed test, and starts the test once every
 * condition holds. The fragment reads a SpeedTest and a day index from its arguments. It keeps
 * eight boolean flags on the data binding: location and phone-state permissions, notifications,
 * location services, mobile network, operator, Wi-Fi off, and whether the user is within 100
 * metres of the test area. checkStatus asks for permissions and re-reads device state when the
 * view is created, on resume and after a failed start, while HMS location updates set the on-site
 * flag. validate turns the flags into the button label, and the start button schedules
 * SpeedTestWorker only when all eight are true.
 */
package co.syvitro.android.wind.f2g.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.util.LocationCallbackHMSReference
import co.syvitro.android.wind.common.util.SpeedTestHelper
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestDeviceCheckBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.work.SpeedTestWorker

import com.google.android.material.snackbar.Snackbar
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds

class SpeedTestDeviceCheckHMSFragment: MainFragment(), View.OnClickListener {

    private lateinit var binding: FSpeedTestDeviceCheckBinding

    private lateinit var speedTestHelper: SpeedTestHelper

    private var speedTest: SpeedTest? = null
    /**
     * Int.MIN_VALUE marks that no "position" argument was given, so handleArgs can tell a missing
     * day apart from day 0.
     */
    private var dayNum: Int = Int.MIN_VALUE

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var location: Location? = null
    private var locationRequest: LocationRequest? = null
    /**
     * This wrapper, not the raw callback, is what gets registered and removed on the location
     * client, so start and stop must both pass this same instance.
     */
    private var locationCallback: LocationCallbackHMSReference? = null
    // The reference holds the callback only weakly: the fragment keeps it while it shows.
    private var onSite: LocationCallback? = null

    /**
     * Both arguments are required. If either is missing, the NullPointerException lands in the
     * catch in onViewCreated, and the rest of the setup is skipped.
     */
    private fun handleArgs() {
        arguments?.apply {
            if (containsKey(SpeedTest::class.java.canonicalName)) speedTest = getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest
            if (containsKey("position")) dayNum = getInt("position")
        }
        if (speedTest == null || dayNum == Int.MIN_VALUE) throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            speedTestHelper = SpeedTestHelper()
            handleArgs()
            binding.onClickListener = this
            // POST_NOTIFICATIONS is only a runtime permission from API 33 on. Below that, the
            // notifications flag is counted as met and its row is hidden.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                binding.notifications = true
                binding.notificationsL.root.visibility = View.GONE
            }
            binding.networkTechnology = speedTest?.technology ?: "-"

            // The last known location only fills the location field. The on-site check relies on
            // fresh updates from the callback below.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            fusedLocationClient?.lastLocation?.addOnSuccessListener {  location = it }
            createLocationRequest()
            locationCallback = LocationCallbackHMSReference(object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult == null) return
                    // Each reported fix is compared with the midpoint of the bounding box of the
                    // test coordinates. With no coordinates, the on-site flag stays false.
                    for (location in locationResult.locations){
                        //Distance Calculation
                        speedTest!!.coordinates?.takeIf { it.isNotEmpty() }?.let {
                            getPolygonCenterPoint(ArrayList(it.map { point ->
                                LatLng(
                                    point.latitude,
                                    point.longitude
                                )
                            }))?.let { centerPoint ->
                                val centerLocation = Location("gps").apply {
                                    latitude = centerPoint.latitude
                                    longitude = centerPoint.longitude
                                }
                                // distanceTo returns metres. Once a fix falls within 100 m,
                                // updates stop, so the on-site flag is set at most once per run of
                                // updates.
                                if (location.distanceTo(centerLocation) < 100) {
                                    binding.myLocation = true
                                    stopLocationUpdates()
                                    validate()
                                }
                            }
                        }
                    }
                }
            }.also { onSite = it })

            // Passing true lets the first check prompt for any missing permission.
            checkStatus(true)
        } catch (ignored: Exception) { }
    }

    /**
     * Returns the centre of the lat/lng bounds, not the average of the points. For example, (0,0),
     * (0,2) and (1,0) give the bounds (0,0)–(1,2) and the centre (0.5,1). The caller here passes
     * only non-empty lists.
     */
    fun getPolygonCenterPoint(polygonPointsList: ArrayList<LatLng>): LatLng? {
        val builder = LatLngBounds.Builder()
        for (i in 0 until polygonPointsList.size) {
            builder.include(polygonPointsList[i])
        }
        val bounds = builder.build()
        return bounds.center
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onViewCreated uses this binding, so it must be inflated here first.
        binding = FSpeedTestDeviceCheckBinding.inflate(inflater, container, false)
        binding.onClickListener = this

        binding.toolbarL.toolbar.run {
            setNavigationIcon(R.drawable.btn_back)
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            navigationContentDescription = getString(R.string.back)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Passing false re-reads state without prompting, so returning from a settings screen
        // refreshes the rows without another permission dialog.
        checkStatus(false)
    }

    override fun onClick(view: View?) {
        // Rows are told apart by their view tag. Each one opens the system settings screen where
        // the user can fix that condition, and then returns before the id check below.
        when (view?.tag) {
            "locationPermission", "phoneStatePermission", "notifications" -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                startActivity(intent)
                return
            }
            "location" -> {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                return
            }
            "wifi", "network" -> {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                return
            }
        }

        when (view?.id) {
            R.id.saveB -> {
                // Same eight-flag condition as validate, so the button starts the test exactly
                // when its label reads start.
                if (binding.locationPermission && binding.phoneStatePermission && binding.location &&
                     binding.myLocation &&
                     binding.network && binding.operator && binding.wifi && binding.notifications
                ) {
                    // The user name may be null when no user is active. It is passed through as
                    // is.
                    SpeedTestWorker.schedule(requireContext(), speedTest!!, dayNum, WApplication.activeUser?.userName)
                    F2GDialog.show(requireActivity(), null, F2GDialog.TYPE_SPEED_TEST_START)
                } else {
                    // If any flag is false, the check runs again with prompting, which refreshes
                    // the flags and the label.
                    checkStatus(true)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when(requestCode) {
            PERMISSION_REQUEST -> {
                // grantResults is read at the same index as permissions. A fine-location grant
                // starts updates at once, so the on-site check can begin without waiting for a
                // resume.
                permissions.forEachIndexed { index, permission ->
                    val grantResult = grantResults[index]
                    // The POST_NOTIFICATIONS result is not matched here. The notifications flag is
                    // only set by check(), for example on the next resume.
                    when (permission) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            binding.locationPermission = grantResult == PackageManager.PERMISSION_GRANTED
                            if (binding.locationPermission) startLocationUpdates()
                            validate()
                        }
                        Manifest.permission.READ_PHONE_STATE -> {
                            binding.phoneStatePermission = grantResult == PackageManager.PERMISSION_GRANTED
                            validate()
                        }
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun checkStatus(request: Boolean) {
        checkPermission(request)
        check()
    }

    private fun checkPermission(request: Boolean = true) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
        // PERMISSION_GRANTED only when all three are granted. For example, one denied gives -1 and
        // triggers the request.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) +
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) +
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            if (request) {
                // If any of the three needs a rationale, an indefinite snackbar explains it first,
                // and its action asks for all three together.
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_PHONE_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.permissions_rationale), Snackbar.LENGTH_INDEFINITE
                    ).setAction(getString(R.string.activate)) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.POST_NOTIFICATIONS
                            ), PERMISSION_REQUEST
                        )
                    }.show()
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.POST_NOTIFICATIONS
                        ), PERMISSION_REQUEST)
                }
            }
        }
    }

    /**
     * Permission flags are only ever set to true here. A permission revoked later does not clear a
     * flag already set.
     */
    private fun check() {
        when(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> {
                binding.locationPermission = true
                // Updates start on every check with location permission, including each resume
                // after onPause removed them.
                startLocationUpdates()
            }
        }
        when(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            PackageManager.PERMISSION_GRANTED -> {
                binding.phoneStatePermission = true
                // The network flag needs phone-state permission. It is true only when the device
                // supports the test's technology and mobile data is on. Without the permission, it
                // keeps its earlier value.
                binding.network = speedTestHelper.isNetworkTypeSupported(requireContext(), speedTest?.technology) && speedTestHelper.isMobileDataEnabled(
                    requireContext()
                )
            }
        }
        when(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)) {
            PackageManager.PERMISSION_GRANTED -> {
                binding.notifications = true
            }
        }
        // The flag is true when Wi-Fi is off, so the test runs over the mobile network.
        binding.wifi = !speedTestHelper.isWiFiEnabled(requireContext())
        binding.location = speedTestHelper.isLocationEnabled(requireContext())
        binding.operator = speedTestHelper.isOperatorSupported(requireContext())
        validate()
    }


    /**
     * Asks for high-accuracy fixes about every 10 s, and accepts them as often as every 5 s.
     */
    private fun createLocationRequest() {
        locationRequest = LocationRequest.create()?.apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun onDestroy() {
        // Once these are null, startLocationUpdates and stopLocationUpdates do nothing.
        fusedLocationClient = null
        locationCallback = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Updates are removed whenever the fragment leaves the foreground. onResume adds them back
        // through checkStatus.
        stopLocationUpdates()
    }

    private fun startLocationUpdates() {
        if (fusedLocationClient != null) fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback, Looper.getMainLooper())
    }

    private fun stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }
    }

    private fun validate() {
        if (binding.locationPermission && binding.phoneStatePermission && binding.location &&
            binding.myLocation &&
            binding.network && binding.operator && binding.wifi && binding.notifications
        ) {
            // The label shows whether a tap will start the test or only run the checks again.
            binding.saveB.text = getString(R.string.action_start)
        } else {
            binding.saveB.text = getString(R.string.action_recheck)
        }
    }

    companion object {

        /**
         * The request code that onRequestPermissionsResult matches to handle the results in this
         * fragment.
         */
        const val PERMISSION_REQUEST = 123

        @JvmStatic
        fun newInstance(args: Bundle?) =
            SpeedTestDeviceCheckHMSFragment().apply {
                // args must hold the SpeedTest under its class's canonical name and an Int under
                // "position", or handleArgs stops the setup.
                arguments = args
            }
    }
}
