/*
 * Shows a checklist screen that must be fully satisfied before a speed test is scheduled. It
 * checks permissions, location services, mobile network support, the operator, Wi-Fi state,
 * notifications, and whether the device is near the test site. Each check is stored as a boolean
 * on the layout binding. validate() turns those flags into the button label. The main button then
 * either re-runs the checks or hands the SpeedTest and day number to SpeedTestWorker. Location
 * updates start once the fine-location permission is granted, stop in onPause and resume through
 * onResume's checkStatus(false). They also stop for good as soon as a fix lands within 100 metres
 * of the site's centre.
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
import co.syvitro.android.wind.common.util.LocationCallbackReference
import co.syvitro.android.wind.common.util.SpeedTestHelper
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestDeviceCheckBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.work.SpeedTestWorker

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.snackbar.Snackbar

/**
 * The suppression covers deprecated platform calls used below, such as getSerializable and the
 * LocationRequest setters.
 */
@Suppress("DEPRECATION")
class SpeedTestDeviceCheckFragment : MainFragment(), View.OnClickListener {

    /**
     * Required argument; handleArgs throws if it is absent, so later code dereferences it with !!.
     */
    var speedTest: SpeedTest? = null
    /**
     * Int.MIN_VALUE is the "not supplied" sentinel that handleArgs rejects.
     */
    var dayNum: Int = Int.MIN_VALUE
    /**
     * Created in onViewCreated before any check runs; check() reads it for every device-state
     * flag.
     */
    lateinit var speedTestHelper: SpeedTestHelper

    var fusedLocationClient: FusedLocationProviderClient? = null
    var location: Location? = null

    var locationRequest: LocationRequest? = null
    /**
     * Nulled in onDestroy, after which startLocationUpdates and stopLocationUpdates both do
     * nothing.
     */
    var locationCallback: LocationCallbackReference? = null
    // The reference holds the callback only weakly: the fragment keeps it while it shows.
    private var onSite: LocationCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument makes handleArgs throw, which lands in the empty catch and skips all
        // setup after it.
        try {
            speedTestHelper = SpeedTestHelper()

            handleArgs()

            binding.onClickListener = this
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices
            // pass this check automatically and its row is hidden.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                binding.notifications = true
                binding.notificationsL.root.visibility = View.GONE
            }

            binding.networkTechnology = speedTest?.technology ?: "-"

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            fusedLocationClient?.lastLocation?.addOnSuccessListener { l -> location = l }

            createLocationRequest()

            // Each fix is compared with the centre of the site's coordinate bounds, and a match
            // marks the device as on site.
            locationCallback = LocationCallbackReference(object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    for (location in locationResult.locations) {
                        // Sites without coordinates, whether null or empty, never set myLocation.
                        // The empty guard also keeps LatLngBounds.Builder.build() from failing on
                        // no points.
                        speedTest!!.coordinates?.takeIf { it.isNotEmpty() }?.also {
                            val centerPoint = getPolygonCenterPoint(ArrayList(it.map { latLng ->
                                LatLng(
                                    latLng.latitude,
                                    latLng.longitude
                                )
                            }))
                            centerPoint?.also { point ->
                                val l = Location(android.location.LocationManager.GPS_PROVIDER)
                                l.latitude = point.latitude
                                l.longitude = point.longitude
                                // Distance is in metres. For example, a fix 150 m from the centre
                                // leaves myLocation false and updates keep coming.
                                if (location.distanceTo(l) < 100f) {
                                    binding.myLocation = true
                                    // Once on site, updates are stopped so the flag is not
                                    // re-evaluated.
                                    stopLocationUpdates()
                                    validate()
                                }
                            }
                        }
                    }
                }
            }.also { onSite = it })

            // Passing true lets the first check prompt for missing permissions.
            checkStatus(true)
        } catch (e: Exception) {

        }
    }

    private fun handleArgs() {
        arguments?.also {
            // The SpeedTest is stored under its class's canonical name, and the day number under
            // "position"; newInstance callers must use these keys.
            if (it.containsKey(SpeedTest::class.java.canonicalName))
                speedTest = it.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest

            if (it.containsKey("position"))
                dayNum = it.getInt("position")
        }

        if (speedTest == null || dayNum == Int.MIN_VALUE)
            throw NullPointerException()
    }

    /**
     * Returns the centre of the bounding box, not the true centroid. For example, points (0,0),
     * (0,2) and (4,0) give bounds (0,0)–(4,2) and a centre of (2,1).
     */
    fun getPolygonCenterPoint(polygonPointsList: ArrayList<LatLng>): LatLng? {
        val builder = LatLngBounds.Builder()
        for (i in 0 until polygonPointsList.size) {
            builder.include(polygonPointsList[i])
        }
        val bounds = builder.build()
        return bounds.center
    }

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated, so every later
     * method can read it.
     */
    lateinit var binding: FSpeedTestDeviceCheckBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FSpeedTestDeviceCheckBinding.inflate(inflater, container, false)

        binding.onClickListener = this

        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        // The back arrow pops this fragment off the parent's back stack.
        binding.toolbarL.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)

        return binding.root
    }

    override fun onResume() {
        super<MainFragment>.onResume()

        // Passing false re-reads state after the user returns from a settings screen, without
        // prompting again. It also restarts the location updates that onPause stopped, provided
        // the permission is granted.
        checkStatus(false)
    }

    override fun onClick(view: View?) {
        // Checklist rows are told apart by view tag and open the matching system settings screen.
        // The return skips the id-based button handling below.
        when (view?.tag) {
            "locationPermission", "phoneStatePermission", "notifications" -> {
                // Permission rows open this app's details page in system settings, where the user
                // can grant permissions by hand.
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
                // Same eight-flag condition as validate(). If any check fails, the press re-runs
                // the checks and may prompt for permissions instead of starting.
                if (!binding.locationPermission || !binding.phoneStatePermission || !binding.location || !binding.myLocation || !binding.network || !binding.operator || !binding.wifi || !binding.notifications)
                    checkStatus(true)
                else {
                    // The test runs in the background worker. The user name can be null when no
                    // user is active.
                    SpeedTestWorker.schedule(requireContext(), speedTest!!, dayNum, WApplication.activeUser?.userName)
                    F2GDialog.show(requireActivity(), null, F2GDialog.TYPE_SPEED_TEST_START)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Results are matched by permission name, because the arrays follow the order of the
            // request. Only location and phone-state results update flags here.
            PERMISSION_REQUEST -> {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                        binding.locationPermission =
                            grantResults[i] == PackageManager.PERMISSION_GRANTED
                        // Location updates can start only after the permission is granted, because
                        // the on-site check depends on them.
                        if (binding.locationPermission)
                            startLocationUpdates()
                        validate()

                    } else if (permissions[i] == Manifest.permission.READ_PHONE_STATE) {
                        binding.phoneStatePermission =
                            grantResults[i] == PackageManager.PERMISSION_GRANTED
                        validate()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun checkStatus(request: Boolean) {
        checkPermission(request)
        check()
    }

    fun checkPermission(request: Boolean = true) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1. The sum therefore differs from
        // GRANTED as soon as any of the three is denied, for example 0 + -1 + 0 = -1.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) + ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) + ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // With request false, this method has no effect.
            if (request)
                // If the system advises a rationale for any of the three permissions, an
                // indefinite Snackbar explains it first. Its action asks for all three. Otherwise
                // the request is made directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_PHONE_STATE
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)
                )
                    Snackbar
                        .make(
                            requireActivity().findViewById(android.R.id.content),
                            getString(R.string.permissions_rationale),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        .setAction(getString(R.string.activate)) {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ), PERMISSION_REQUEST
                            )
                        }
                        .show()
                else
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.POST_NOTIFICATIONS
                        ), PERMISSION_REQUEST
                    )
        }
    }

    /**
     * Permission flags are only ever raised here; only onRequestPermissionsResult can lower them.
     * Device-state flags are recomputed on every call.
     */
    fun check() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                binding.locationPermission = true
                startLocationUpdates()
            }
        }

        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED -> {
                binding.phoneStatePermission = true
                // Network support is evaluated only once phone-state access is granted. It needs
                // both a supported technology for this test and mobile data switched on.
                binding.network = speedTestHelper.isNetworkTypeSupported(requireContext(), speedTest?.technology) && speedTestHelper.isMobileDataEnabled(requireContext())
            }
        }

        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            -> {
                binding.notifications = true
            }
        }

        // Inverted: this check passes only while Wi-Fi is reported off.
        binding.wifi = !speedTestHelper.isWiFiEnabled(requireContext())
        binding.location = speedTestHelper.isLocationEnabled(requireContext())

        binding.operator = speedTestHelper.isOperatorSupported(requireContext())

        validate()
    }

    /**
     * Asks for high-accuracy fixes about every 10 s, and no more often than every 5 s.
     */
    fun createLocationRequest() {
        locationRequest = LocationRequest.create()?.apply {
            interval = 10000
            fastestInterval = 5000
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun onDestroy() {
        fusedLocationClient = null
        locationCallback = null
        super<MainFragment>.onDestroy()
    }

    override fun onPause() {
        super<MainFragment>.onPause()

        stopLocationUpdates()
    }

    fun startLocationUpdates() {
        // Does nothing until both the request and the callback exist, which happens in
        // onViewCreated, and after onDestroy clears the callback.
        if (locationRequest == null || locationCallback == null)
            return

        fusedLocationClient?.requestLocationUpdates(
            locationRequest!!,
            locationCallback!!,
            Looper.getMainLooper()
        )
    }

    fun stopLocationUpdates() {
        if (locationCallback != null)
            fusedLocationClient?.removeLocationUpdates(locationCallback!!)
    }

    /**
     * Keeps the button label in step with the flags. "Recheck" shows while any check fails and
     * "start" once all eight pass.
     */
    private fun validate() {
        if (!binding.locationPermission || !binding.phoneStatePermission || !binding.location || !binding.myLocation || !binding.network || !binding.operator || !binding.wifi || !binding.notifications)
            binding.saveB.text = getString(R.string.action_recheck)
        else
            binding.saveB.text = getString(R.string.action_start)
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches; other codes go to the superclass.
         */
        const val PERMISSION_REQUEST = 123

        /**
         * The Bundle must carry the SpeedTest and the "position" day number, or setup in
         * onViewCreated is abandoned.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestDeviceCheckFragment {
            return SpeedTestDeviceCheckFragment().apply {
                arguments = args
            }
        }
    }
}
