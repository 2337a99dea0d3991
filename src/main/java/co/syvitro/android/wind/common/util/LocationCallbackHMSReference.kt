package co.syvitro.android.wind.common.util

import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult

import java.lang.ref.WeakReference

/**
 * Hands HMS location results on to a callback it holds only weakly, so a registration left with
 * the location client does not keep the callback's owner alive.
 */
class LocationCallbackHMSReference(locationCallback: LocationCallback) : LocationCallback() {

    private val locationCallbackRef = WeakReference(locationCallback)

    override fun onLocationResult(locationResult: LocationResult?) {
        locationCallbackRef.get()?.onLocationResult(locationResult)
    }
}
