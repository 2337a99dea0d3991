/*
 * Shows a map of nearby stores that follows the device's location. onActivityCreated builds a Play
 * services client and a location request, onStart connects the client, and onConnected either asks
 * for fine location permission or starts fused location updates. The first fix, or one more than
 * five minutes newer than the kept one, triggers a store request whose onSuccess fills stores and
 * redraws markers through updateViews. Tapping a marker looks up its store in markers, slides up
 * an information panel with address and distance, and lets the panel's buttons dial the store or
 * open directions. The lifecycle callbacks forward to the MapView, and onStop removes updates and
 * disconnects the client.
 */
package co.syvitro.android.wind.f2g.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.checkPlayServices
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FStoresBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WStore
import co.syvitro.android.wind.f2g.model.WStores
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.util.helper.UIHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.AbstractMap
import java.util.concurrent.TimeUnit
import rx.android.app.AppObservable

/**
 * The fragment itself is passed as the location listener, the click handler and the connection
 * callbacks, and as the last argument of the store request in executeRequest, so all those events
 * arrive on this one object.
 */
class StoresFragment : MainFragment(),
    LocationListener,
    View.OnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    var googleApiClient: GoogleApiClient? = null
    var googleMap: GoogleMap? = null
    /**
     * Set in onConnected from the fused provider's last known location; nothing else in this class
     * reads it.
     */
    var lastLocation: Location? = null
    /**
     * The fix that last triggered a store request; startStoreInformationLayout measures distances
     * from it, and onLocationChanged compares new fixes against its time.
     */
    var location: Location? = null
    var locationRequest: LocationRequest? = null
    /**
     * The store whose panel was last opened; the call and directions buttons read it.
     */
    var store: WStore? = null
    /**
     * Stays null until the first successful store response, so updateViews draws no markers before
     * then.
     */
    var stores: ArrayList<WStore>? = null
    lateinit var binding: FStoresBinding
    /**
     * Keyed by Marker id, each value pairs the map marker with its store; updateViews rebuilds it
     * on every redraw and the marker listeners read it.
     */
    val markers = HashMap<String, Map.Entry<Marker, WStore>>()

    companion object {

        @JvmField
        val TAG: String? = null
        // Request code that onRequestPermissionsResult matches to recognise the fine location
        // permission result.
        const val REQUEST_LOCATION = 0

        @JvmStatic
        fun newInstance(args: Bundle?): StoresFragment {
            val fragment = StoresFragment()
            fragment.arguments = args
            return fragment
        }

        // Opens the system details page for this app, so a user who denied location can grant it
        // there. FLAG_ACTIVITY_NEW_TASK is needed because it is called with an application
        // context, and the other two flags keep the settings screen out of history and recents.
        fun startInstalledAppDetailsActivity(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }
    }

    /**
     * When Play services are unavailable, only onError runs, and googleApiClient stays null, so
     * onStart never connects and no location updates start.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        screenName = "Stores"
        super.onActivityCreated(bundle)
        MapsInitializer.initialize(requireActivity().applicationContext)
        val activity = this.activity
        if (activity != null && activity.checkPlayServices(true)) {
            // The MapView must get onCreate before getMapAsync; the map arrives asynchronously, so
            // googleMap can still be null when the first location or permission callbacks run.
            binding.mapV.onCreate(bundle)
            if (binding.mapV != null) {
                binding.mapV.onResume()
                MapsInitializer.initialize(requireActivity().applicationContext)
                binding.mapV.getMapAsync { googleMap -> this.googleMap = googleMap }
            }
            // The client and the request must both exist before onConnected calls
            // startPeriodicUpdates, which silently does nothing if either is null.
            buildGoogleApiClient()
            setupLocation()
        } else {
            super.onError()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // binding is lateinit, so any method that touches it before this point throws.
        binding = FStoresBinding.inflate(layoutInflater, viewGroup, false)
        // Hands this fragment to the layout binding, so clicks on views bound to it reach onClick.
        binding.setOnClickListener(this)
        initToolbar()
        return binding.root
    }

    /**
     * Also reached from onConnected, from a SecurityException in startPeriodicUpdates and from
     * onRetry; the answer comes back through onRequestPermissionsResult.
     */
    fun requestLocationPermission() {
        requestPermissions(
            arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_LOCATION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A grant enables the my-location layer, starts updates and makes the information bar a
        // plain status line. A denial, or an empty result when the dialog is cancelled, makes the
        // bar clickable so onClick opens the app settings page.
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                googleMap!!.uiSettings.isMyLocationButtonEnabled = true
                try {
                    googleMap!!.isMyLocationEnabled = true
                } catch (e: SecurityException) {
                }

                startPeriodicUpdates()
                binding.informationTV.setOnClickListener(null)
                binding.informationTV.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                binding.informationTV.setText(R.string.information_gps)
                return
            }
            binding.informationTV.setOnClickListener(this)
            binding.informationTV.setBackgroundColor(-0x10000)
            binding.informationTV.setText(R.string.information_location_permission)
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A successful connect ends in onConnected; a failure ends in onConnectionFailed.
     */
    override fun onStart() {
        super.onStart()
        val client = this.googleApiClient
        if (!(client == null || (client.isConnected && client.isConnecting))) {
            client.connect()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.mapV != null) {
            binding.mapV.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.mapV != null) {
            binding.mapV.onPause()
        }
    }

    /**
     * Updates are removed before disconnecting because removeLocationUpdates runs only while the
     * client is still connected.
     */
    override fun onStop() {
        super.onStop()
        val client = this.googleApiClient
        if (client != null && client.isConnected) {
            stopPeriodicUpdates()
            client.disconnect()
        }
        if (binding.mapV != null) {
            binding.mapV.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.mapV != null) {
            binding.mapV.onDestroy()
        }
    }

    /**
     * In both button branches, a missing selected store or a missing app to handle the intent
     * throws inside the try, and the tap is silently ignored. For directions, a store at latitude
     * 44.8 and longitude 20.4 gives daddr=44.8,20.4.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.callB -> try {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:" + store!!.phone)
                startActivity(intent)
                AnalyticsHelper.logEventWithExtra("Stores", "Store_Call")
            } catch (e: Exception) {
            }
            R.id.closeIV -> stopStoreInformationLayout()
            R.id.directionsB -> try {
                val intent2 = Intent("android.intent.action.VIEW")
                intent2.data =
                    Uri.parse("http://maps.google.com/maps?daddr=" + store!!.latitude + "," + store!!.longitude)
                startActivity(intent2)
                AnalyticsHelper.logEventWithExtra("Stores", "Store_Directions")
            } catch (e: Exception) {
            }
            R.id.informationTV -> {
                val activity = this.activity
                if (activity != null) {
                    startInstalledAppDetailsActivity(activity.applicationContext)
                }
            }
        }
    }

    /**
     * The navigation icon pops the activity's fragment back stack instead of finishing the
     * activity.
     */
    private fun initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { v ->
            val activity = activity
            if (!(activity == null || activity.supportFragmentManager == null)) {
                activity.supportFragmentManager!!.popBackStack()
            }
        }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    /**
     * Interval and fastest interval are both 15000 ms, so fixes arrive no more often than every 15
     * seconds, at balanced power accuracy.
     */
    fun setupLocation() {
        locationRequest = LocationRequest.create()
        locationRequest!!.interval = 15000
        locationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        locationRequest!!.fastestInterval = 15000
    }

    /**
     * Clears every marker and the lookup table before redrawing, so stale stores never stay on the
     * map. A store whose new marker id is already in the table is skipped.
     */
    private fun updateViews() {
        val googleMap = this.googleMap ?: return
        googleMap.clear()
        markers.clear()
        if (stores == null) {
            return
        }
        for (store in stores!!) {
            val addMarker = googleMap.addMarker(
                MarkerOptions()
                    .position(LatLng(store.latitude, store.longitude))
                    .title("Nova")
                    .snippet(
                        String.format(
                            "%s, %s",
                            store.address,
                            store.area
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))
            )
            if (!(addMarker == null || markers.containsKey(addMarker.id))) {
                markers.put(addMarker.id, AbstractMap.SimpleEntry(addMarker, store))
            }
        }
        // Returning false keeps the map's default marker behaviour, which moves the camera and
        // shows the info window as well as opening the panel.
        googleMap.setOnMarkerClickListener { marker ->
            startStoreInformationLayout(markers[marker.id])
            false
        }
        googleMap.setOnInfoWindowClickListener { marker ->
            if (marker.id != null && markers[marker.id] != null) {
                startStoreInformationLayout(markers[marker.id])
            }
        }
    }

    /**
     * Distance runs from location, the fix that triggered the store request, to the store, with
     * results[0] in metres. For example, 2345.6 becomes 2.3456, then HALF_UP at one decimal gives
     * "2.3" plus the km string. Exactly 1000 is not above 1000, so it shows "1000" plus the meter
     * string, and 999.7 truncates to 999.
     */
    fun startStoreInformationLayout(marker: Map.Entry<Marker, WStore>?) {
        store = marker!!.value
        if (store != null) {
            centerMapToSelectedMarker(store!!)
            binding.informationL.addressTV.text = String.format(
                "%s, %s",
                store!!.address,
                store!!.area
            )
            val results = FloatArray(3)
            Location.distanceBetween(
                location!!.latitude,
                location!!.longitude,
                marker.value.latitude,
                marker.value.longitude,
                results
            )
            var distance: String?
            if (results[0] > 1000.0f) {
                distance = BigDecimal(results[0].toDouble() / 1000)
                    .setScale(1, RoundingMode.HALF_UP)
                    .toDouble()
                    .toString() + getString(R.string.km)
            } else {
                distance = Integer.toString(results[0].toInt()) + getString(R.string.meter)
            }
            binding.informationL.distanceTV.text = distance
            // The panel becomes VISIBLE only when the slide-up ends. It is skipped when the panel
            // is already visible, so picking another marker just updates the texts.
            val loadAnimation =
                AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_up_in)
            loadAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    binding.informationL.root.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
            loadAnimation.duration = 750
            loadAnimation.fillAfter = false
            loadAnimation.isFillEnabled = false
            if (binding.informationL.root.visibility != View.VISIBLE) {
                binding.informationL.root.startAnimation(loadAnimation)
            }
        }
    }

    /**
     * For each axis, the target is the centre plus or minus the marker's offset from the centre,
     * which lands back on the marker's own screen point. For a 1080-wide screen, centreX is 540,
     * and point.x 300 gives abs1 240 and targetX 540-240=300. The camera therefore animates to the
     * store's own position, converted through the projection.
     */
    fun centerMapToSelectedMarker(store: WStore?) {
        val screenHeight: Int =
            UIHelper.getScreenHeight(activity) / 2
        val latLng = LatLng(
            store!!.latitude,
            store.longitude
        )
        val projection: Projection = googleMap!!.projection
        val point: Point = projection.toScreenLocation(latLng)
        val abs1: Int = Math.abs(
            point.x - UIHelper.getScreenWidth(
                activity
            ) / 2
        )
        val abs2: Int = Math.abs(point.y - screenHeight)
        val centerX: Int =
            UIHelper.getScreenWidth(activity) / 2
        val centerY: Int =
            UIHelper.getScreenHeight(activity) / 2
        val targetX =
            if (point.x < UIHelper.getScreenWidth(
                    activity
                ) / 2
            ) centerX - abs1 else centerX + abs1
        val targetY =
            if (point.y < screenHeight) centerY - abs2 else centerY + abs2
        googleMap!!.animateCamera(
            CameraUpdateFactory.newLatLng(
                projection.fromScreenLocation(
                    Point(
                        targetX,
                        targetY
                    )
                )
            )
        )
    }

    /**
     * Hides the panel only after a 1000 ms slide-out; it runs even when the panel is already
     * hidden.
     */
    fun stopStoreInformationLayout() {
        val loadAnimation = AnimationUtils.loadAnimation(
            binding.root.context, R.anim.slide_bottom_out
        )
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.informationL.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        loadAnimation.duration = 1000
        loadAnimation.fillAfter = false
        loadAnimation.isFillEnabled = false
        binding.informationL.root.startAnimation(loadAnimation)
    }

    /**
     * A resolvable failure launches the Play services resolution activity with request code 9000.
     * Only an unresolvable one shows the error dialog, and a failed launch is dropped silently.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(requireActivity(), 9000)
                return
            } catch (e: IntentSender.SendIntentException) {
                return
            }
        }
        showErrorDialog(connectionResult.errorCode)
    }

    /**
     * Without permission, this returns before any location work; updates then start from
     * onRequestPermissionsResult once the user grants it.
     */
    override fun onConnected(bundle: Bundle?) {
        if (ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
            return
        }
        val client = this.googleApiClient
        if (client != null) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(client)
        }
        startPeriodicUpdates()
        // The my-location layer is enabled only if the map has already been delivered; otherwise
        // it waits for the permission-granted path.
        if (googleMap != null) {
            googleMap!!.uiSettings.isMyLocationButtonEnabled = true
            googleMap!!.isMyLocationEnabled = true
        }
    }

    /**
     * Does nothing until both the client and the request exist. An unsuccessful status first tries
     * its resolution with request code 9000, and otherwise shows the status message in the
     * information bar.
     */
    fun startPeriodicUpdates() {
        val client = googleApiClient
        if (!(client == null || locationRequest == null)) {
            try {
                val result = LocationServices.FusedLocationApi.requestLocationUpdates(
                    client,
                    locationRequest!!,
                    this
                )
                binding.informationTV.setText(R.string.information_gps)
                result.setResultCallback(object : ResultCallback<Status> {
                    override fun onResult(status: Status) {
                        if (!status.isSuccess) {
                            if (status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(
                                        requireActivity(),
                                        9000
                                    )
                                    return
                                } catch (e: IntentSender.SendIntentException) {
                                    return
                                }
                            }
                            binding.informationTV.text = StringBuilder().append("Registering failed: ")
                                .append(status.statusMessage).toString()
                        }
                    }
                })
            } catch (e: SecurityException) {
                // Thrown when the permission was revoked after the check in onConnected, so it is
                // requested again.
                requestLocationPermission()
            }
        }
    }

    /**
     * Only removes updates while connected, since the fused API needs a connected client.
     */
    fun stopPeriodicUpdates() {
        val client = googleApiClient
        if (client != null && client.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                client,
                this
            )
        }
    }

    /**
     * Any fix hides the information bar, even one that is then ignored. For example, with a kept
     * fix at time T, a fix at T+4 min is dropped, while one at T+6 min replaces it, requests
     * stores and zooms the camera to level 15.
     */
    override fun onLocationChanged(newLocation: Location) {
        binding.informationTV.visibility = View.GONE
        // Stores are only reloaded for the first fix or one more than five minutes newer.
        if (location == null
            || newLocation.time - location!!.time > TimeUnit.MINUTES.toMillis(5)
        ) {
            location = newLocation
        } else {
            return
        }
        executeRequest(newLocation.latitude, newLocation.longitude)
        try {
            val build = CameraPosition.Builder()
                .target(LatLng(newLocation.latitude, newLocation.longitude))
                .zoom(15f)
                .build()
            // If the map is not delivered yet, the null assertion throws inside the try and the
            // camera move is skipped.
            googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(build))
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the store request to this fragment and passes the fragment as the callback, so the
     * response reaches onSuccess.
     */
    fun executeRequest(latitude: Double, longitude: Double) {
        AppObservable.bindSupportFragment(
            this,
            RequestManager.getInstance().retrieveWindStores(
                context,
                WApplication.activeUser,
                latitude,
                longitude,
                this
            )
        )
    }

    /**
     * Any retry reason leads back to the permission request, whatever the reason code.
     */
    override fun onRetry(reason: Int) {
        requestLocationPermission()
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * Wraps the Play services error dialog in a DialogFragment shown through the fragment manager;
     * when the library returns no dialog, nothing is shown.
     */
    fun showErrorDialog(errorCode: Int) {
        val instance = GoogleApiAvailability.getInstance()
        val errorDialog =
            instance.getErrorDialog(requireActivity(), errorCode, 9000)
        if (errorDialog != null) {
            val errorDialogFragment = ErrorDialogFragment()
            errorDialogFragment.setDialog(errorDialog)
            errorDialogFragment.show(parentFragmentManager, TAG)
        }
    }

    /**
     * The model must be a WStores, or the cast throws ClassCastException. Each response replaces
     * the whole list before redrawing.
     */
    override fun onSuccess(model: WModel) {
        stores = ArrayList()
        stores!!.addAll((model as WStores).storeRetailers)
        updateViews()
    }

    /**
     * Uses the application context and registers this fragment for connection callbacks and
     * failures; without an attached activity, googleApiClient stays unchanged.
     */
    @Synchronized
    fun buildGoogleApiClient() {
        val activity = this.activity
        if (activity != null) {
            googleApiClient = GoogleApiClient.Builder(activity.applicationContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }
    }

    /**
     * setDialog must be called before show, because onCreateDialog returns the lateinit mDialog
     * and reading it unset throws.
     */
    class ErrorDialogFragment : DialogFragment() {

        lateinit var mDialog: Dialog

        override fun onCreateDialog(bundle: Bundle?): Dialog {
            return mDialog
        }

        fun setDialog(dialog: Dialog) {
            mDialog = dialog
        }
    }
}
