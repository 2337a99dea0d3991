package co.syvitro.android.wind.common.util

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import java.lang.ref.WeakReference

/**
 * Hands location results on to a callback it holds only weakly, so a registration left with the
 * location client does not keep the callback's owner alive.
 */
class LocationCallbackReference(locationCallback: LocationCallback) : LocationCallback() {

    private val locationCallbackRef = WeakReference(locationCallback)

    override fun onLocationResult(locationResult: LocationResult) {
        locationCallbackRef.get()?.onLocationResult(locationResult)
    }
}
