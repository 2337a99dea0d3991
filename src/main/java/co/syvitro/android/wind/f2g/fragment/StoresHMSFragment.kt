/*
 * Shows nearby stores as pins on a Huawei map and lets the user open a details panel for each
 * store, with directions and a dial button. onActivityCreated starts the map view, and onMapReady
 * sets up the location request and checks permissions; once they are granted, periodic location
 * updates and a last-known-location lookup begin. Each qualifying location fix moves the camera
 * and asks RequestManager for stores; onSuccess keeps the list and redraws the markers. A marker
 * tap fills the panel from the mMarkers lookup, using mLocation as the distance origin. The
 * lifecycle overrides forward to the map view and start or stop location updates in step with
 * onStart and onStop.
 */
package co.syvitro.android.wind.f2g.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FStoresHmsBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WStore
import co.syvitro.android.wind.f2g.model.WStores
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import com.huawei.hmf.tasks.Task
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.AbstractMap
import rx.android.app.AppObservable

class StoresHMSFragment : MainFragment(), View.OnClickListener, OnMapReadyCallback {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult handles only results
     * carrying this same value and hands the rest to the superclass.
     */
    private var REQUEST_LOCATION = 0
    private var TAG: String? = null
    /**
     * One zoom level is shared by the camera moves for location fixes, the last known location and
     * the selected marker.
     */
    private val DEFAULT_ZOOM = 15

    private var map: HuaweiMap? = null

    private lateinit var binding: FStoresHmsBinding

    // Reloads the stores when a location at least five minutes newer arrives, or when forced
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Any location batch hides the information banner, even when no location in it passes
            // the reload check below.
            binding.informationTV!!.visibility = View.GONE
            for (location in locationResult.locations) {
                // Each location in the batch is compared with the one stored just before it, so
                // one batch can trigger more than one reload. Example: stored time 1,000,000 ms
                // and fix time 1,200,000 ms gives 200,000, below 300,000, so the fix is skipped
                // unless force is set. Force is cleared at once, so a retry bypasses the age check
                // for a single fix only.
                if (mLocation == null || location.time - mLocation!!.time > 300000 || force) {
                    force = false
                    mLocation = location
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), DEFAULT_ZOOM.toFloat()))
                    executeRequest(location.latitude, location.longitude)
                }
            }
        }
    }
    /**
     * Stays null when Huawei Mobile Services are unavailable; every use checks it first.
     */
    private var apiClient: FusedLocationProviderClient? = null
    private var mLocationRequest: LocationRequest? = null
    /**
     * The location the current store list was fetched for; the store panel also uses it as the
     * origin for the distance it shows.
     */
    private var mLocation: Location? = null
    private var mLastLocation: Location? = null
    /**
     * Set only from the permission result; getDeviceLocation does nothing until this is true.
     */
    private var mLocationPermissionGranted: Boolean = false

    /**
     * The store whose panel was opened last; the directions and call buttons read it.
     */
    private var store: WStore? = null
    private var stores: MutableList<WStore>? = null
    /**
     * Maps a marker id to its marker and store, so a tapped marker can be turned back into a
     * WStore; it is rebuilt together with the markers in updateViews.
     */
    private val mMarkers = HashMap<String, Map.Entry<Marker, WStore>>()
    private var force = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FStoresHmsBinding.inflate(inflater, container, false)
        // The layout binding sends its button clicks to onClick below.
        binding.setOnClickListener(this)
        initToolbar()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The location client is created only when HMS is available, so without HMS no location
        // updates ever start.
        if (checkPlayServices()) {
            apiClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        } else {
            super@StoresHMSFragment.onError()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before the super call so the superclass already sees the screen name during that
        // call.
        screenName = "Stores"
        super.onActivityCreated(savedInstanceState)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            // Restores the map view's own state from the nested bundle that onSaveInstanceState
            // writes under the same key.
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        binding.mapV.onCreate(mapViewBundle)
        // The map arrives later through onMapReady; the map field stays null until then.
        binding.mapV.getMapAsync(this)
    }
    @RequiresPermission(allOf = [(Manifest.permission.ACCESS_FINE_LOCATION), (Manifest.permission.ACCESS_WIFI_STATE)])
    override fun onMapReady(aMap: HuaweiMap) {
        this.map = aMap
        map!!.mapType = HuaweiMap.MAP_TYPE_NORMAL
        // Must run before startPeriodicUpdates, which passes mLocationRequest to the client.
        setupLocation()

        // All five runtime permissions must already be granted; if any one is missing, the whole
        // set is requested again.
        if (!hasPermissions(binding.root.context, *RUNTIME_PERMISSIONS)) {
            requestPermission()
        } else {
            map!!.uiSettings.isMyLocationButtonEnabled = true
            map!!.isMyLocationEnabled = true

            startPeriodicUpdates()
            getDeviceLocation()
        }
    }

    /**
     * Requested together, but the result handler only judges the two location entries when
     * deciding success.
     */
    private val RUNTIME_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.INTERNET)

    /**
     * Returns false at the first permission not granted, and true for an empty list; a null
     * element fails on the non-null assertion.
     */
    fun hasPermissions(context: Context, vararg permissions: String?): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestPermission() {
        requestPermissions(RUNTIME_PERMISSIONS, REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION) {
            // Collects the result codes of denied location permissions; denials of the storage
            // permissions are ignored.
            val errorsNo = ArrayList<Int>()
            // Only the location permissions must be granted for this branch to count as success.
            // An empty result array does not count as success.
            for (idx in grantResults.indices) if ((permissions[idx] == Manifest.permission.ACCESS_FINE_LOCATION || permissions[idx] == Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[idx] != PackageManager.PERMISSION_GRANTED) errorsNo.add(grantResults[idx])
            if (grantResults.isNotEmpty() && errorsNo.isEmpty()) {
                mLocationPermissionGranted = true
                map!!.uiSettings.isMyLocationButtonEnabled = true
                // A SecurityException here is swallowed, leaving the location layer off while
                // updates still start.
                try {
                    map!!.isMyLocationEnabled = true
                } catch (se: SecurityException) {
                }

                startPeriodicUpdates()

                // On success the banner stops acting as a shortcut; on failure it turns red and a
                // tap opens this app's settings screen through onClick.
                binding.informationTV!!.setOnClickListener(null)
                binding.informationTV!!.setBackgroundColor(resources.getColor(R.color.turquoise))
                binding.informationTV!!.setText(R.string.information_gps)
            } else {
                binding.informationTV!!.setOnClickListener(this)
                binding.informationTV!!.setBackgroundColor(Color.RED)
                binding.informationTV!!.setText(R.string.information_location_permission)
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.directionsB -> try {
                // Builds a navigation URI from the selected store. Example: coordinates 41.3 and
                // 19.8 give daddr=41.3,19.8. If no installed app resolves it, the geo: URI below
                // is used instead.
                val gmmIntentUri = Uri.parse("mapapp://navigation?daddr=" + store!!.latitude + "," + store!!.longitude + "&language=en&type=drive")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                val packageManager = activity?.packageManager
                packageManager?.let {
                    if (mapIntent.resolveActivity(it) == null) {
                        val fallBackUri = Uri.parse("geo:" + store!!.latitude + "," + store!!.longitude)
                        mapIntent.data = fallBackUri
                    }
                    // Analytics is logged only when startActivity returns normally. If the package
                    // manager is null, nothing happens. Any exception, including a null store, is
                    // swallowed.
                    startActivity(mapIntent)

                    AnalyticsHelper.logEventWithExtra("Stores", "Store_Directions")
                }
            } catch (ignore: Exception) {
            }
            R.id.callB ->
                try {
                    // ACTION_DIAL only fills in the number in the dialer and places no call.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:" + store!!.phone)
                    startActivity(callIntent)

                    AnalyticsHelper.logEventWithExtra("Stores", "Store_Call")
                } catch (ignore: Exception) {
                }

            R.id.informationTV -> {
                val activity: Activity? = activity
                // Passes the application context, which is why the settings intent adds
                // FLAG_ACTIVITY_NEW_TASK.
                startInstalledAppDetailsActivity(activity?.applicationContext)
            }
            R.id.closeIV -> stopStoreInformationLayout()
        }
    }

    private fun initToolbar() {
        binding!!.toolbarL!!.toolbar.setNavigationIcon(R.drawable.btn_back)
        // Back navigation pops the activity's fragment back stack instead of finishing the
        // activity.
        binding!!.toolbarL!!.toolbar.setNavigationOnClickListener { v: View? ->
            val activity: FragmentActivity? = activity
            activity?.supportFragmentManager?.popBackStack()
        }
        binding!!.toolbarL!!.toolbar.navigationContentDescription = getString(R.string.back)
    }

    /**
     * Opens the system details page for this app's package so the user can grant permissions by
     * hand; a null context does nothing.
     */
    fun startInstalledAppDetailsActivity(context: Context?) {
        context?.let {
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.addCategory(Intent.CATEGORY_DEFAULT)
            i.data = Uri.parse("package:" + context.packageName)
            // NEW_TASK is needed to start an activity from a non-activity context; the other two
            // flags keep the settings screen out of history and recents.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(i)
        }
    }

    private fun setupLocation() {
        mLocationRequest = LocationRequest.create()
        // Interval and fastest interval are both 15,000 ms, so fixes arrive at most about every 15
        // seconds, at balanced power accuracy.
        mLocationRequest!!.interval = 15000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        mLocationRequest!!.fastestInterval = 15000
    }

    private fun updateViews() {
        if (map == null) {
            return
        }

        // Clears all map markers and the id lookup together, so old ids never point to removed
        // markers.
        map!!.clear()
        mMarkers.clear()
        stores?.let {
            for (store in it) {
                val marker: Marker = map!!.addMarker(MarkerOptions()
                        .position(LatLng(store.latitude, store.longitude))
                        .title("Nova")
                        .snippet(String.format("%s, %s", store.address, store.area))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)))
                // Marker ids come from the map; if an id repeats, the first store added keeps the
                // entry.
                if (!mMarkers.containsKey(marker.id)) {
                    mMarkers[marker.id] = AbstractMap.SimpleEntry(marker, store)
                }
            }
            map!!.setOnMarkerClickListener { marker ->
                startStoreInformationLayout(mMarkers[marker.id]!!)
                // Returning false keeps the map's default marker handling after the panel opens.
                false
            }
            // Unlike the marker click above, this path checks for null and ignores markers missing
            // from the lookup.
            map!!.setOnInfoWindowClickListener { marker -> if (marker != null && marker.id != null && mMarkers[marker.id] != null) startStoreInformationLayout(mMarkers[marker.id]!!) }
        }
    }

    private fun startStoreInformationLayout(entry: Map.Entry<Marker, WStore>) {
        store = entry.value

        centerMapToSelectedMarker(store!!)

        binding.informationL.addressTV.text = String.format("%s, %s, %s", store!!.address, store!!.postCode, store!!.area)

        val results = FloatArray(3)
        // In the usual path mLocation is set before stores are requested, so it is the fix the
        // list was loaded for; results[0] is the distance in meters.
        Location.distanceBetween(mLocation!!.latitude, mLocation!!.longitude, entry.value.latitude, entry.value.longitude, results)
        // Above 1000 m, shows kilometers to one decimal with HALF_UP: 1534.7 m gives 1.5 plus the
        // km text. At 1000 m or below it shows whole meters, truncated: 850.9 m gives 850.
        val distance = if (results[0] > 1000) BigDecimal(results[0].toDouble() / 1000).setScale(1, RoundingMode.HALF_UP).toDouble().toString() + getString(R.string.km) else results[0].toInt().toString() + getString(R.string.meter)
        binding.informationL.distanceTV.text = distance

        val animation: Animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_up_in)
        animation.duration = 750
        animation.fillAfter = false
        animation.isFillEnabled = false

        // Slides in only when hidden, so picking a second marker while the panel is open updates
        // the text without replaying the animation.
        if (binding.informationL.root.visibility != View.VISIBLE) {
            binding.informationL.root.startAnimation(animation)
        }
        binding.informationL.root.visibility = View.VISIBLE
    }

    private fun centerMapToSelectedMarker(store: WStore) {
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(store.latitude, store.longitude), DEFAULT_ZOOM.toFloat()))
    }

    private fun stopStoreInformationLayout() {
        val animation: Animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_bottom_out)
        animation.duration = 1000
        animation.fillAfter = false
        animation.isFillEnabled = false

        binding.informationL.root.startAnimation(animation)
        // The view is set to GONE right after the slide-out animation starts.
        binding.informationL.root.visibility = View.GONE
    }

    private fun startPeriodicUpdates() {
        // Returns without any effect when HMS was unavailable in onViewCreated.
        if (apiClient == null) return
        try {
            apiClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
            binding.informationTV!!.setText(R.string.information_gps)
        } catch (u: SecurityException) {
            // A SecurityException from the client means permission is missing, so the full
            // permission set is requested again.
            requestPermission()
        }
    }

    private fun stopPeriodicUpdates() {
        if (apiClient != null) {
            // Uses the same callback object that was registered, which is what lets the client
            // find and remove it.
            apiClient!!.removeLocationUpdates(mLocationCallback)
        }
    }

    /**
     * Returns true only on SUCCESS. For errors the user can resolve, it first shows the HMS error
     * dialog with request code 9000; every other result returns false quietly.
     */
    fun checkPlayServices(): Boolean {
        val huaweiApiAvailability = HuaweiApiAvailability.getInstance()

        val resultCode = huaweiApiAvailability.isHuaweiMobileServicesAvailable(requireActivity().applicationContext)

        if (resultCode != ConnectionResult.SUCCESS) {
            if (huaweiApiAvailability.isUserResolvableError(resultCode)) {
                huaweiApiAvailability.getErrorDialog(activity, resultCode, 9000).show()
            }
            return false
        }
        return true
    }

    override fun onRetry(requestCode: Int) {
        // Sets force so the next location fix reloads stores whatever its age, then asks for
        // permissions again.
        force = true
        requestPermission()
    }

    fun getDeviceLocation() {
        try {
            if (mLocationPermissionGranted && apiClient != null) {
                val locationResult: Task<Location> = apiClient!!.lastLocation

                // The listener is bound to the activity. A successful last-known location becomes
                // mLocation and centers the camera; a failed task only disables the my-location
                // button.
                locationResult.addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        mLastLocation = task.result
                        mLocation = mLastLocation
                        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLastLocation!!.latitude,
                                mLastLocation!!.longitude),
                                DEFAULT_ZOOM.toFloat()))

                        map!!.uiSettings.isMyLocationButtonEnabled = true
                        map!!.isMyLocationEnabled = true
                    } else {
                        map!!.uiSettings.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses an existing nested bundle when there is one, so the map view writes into the same
        // bundle that onActivityCreated reads.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        binding.mapV.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapV.onStart()
        // Restarts the updates that onStop removed, but only once the map exists and fine location
        // is granted.
        if (map != null && hasPermissions(binding.root.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startPeriodicUpdates()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapV.onResume()
    }

    override fun onPause() {
        binding.mapV.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (apiClient != null) {
            stopPeriodicUpdates()
        }
        binding.mapV.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapV.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapV.onLowMemory()
    }

    private fun executeRequest(mLatitude: Double, mLongitude: Double) {
        // Binds the store request to this fragment, passing it along as the last argument;
        // onSuccess below takes the WModel result.
        AppObservable.bindSupportFragment<WModel>(this, RequestManager.getInstance().retrieveWindStores(context, WApplication.activeUser, mLatitude, mLongitude, this))
    }

    override fun onSuccess(model: WModel) {
        // A fresh list replaces the previous one, so updateViews shows only the latest response.
        stores = ArrayList()
        stores!!.addAll((model as WStores).storeRetailers)

        updateViews()
    }

    /**
     * Key shared by onActivityCreated and onSaveInstanceState for the map view's nested state
     * bundle.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): StoresHMSFragment {
            val fragment = StoresHMSFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
