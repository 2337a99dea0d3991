/*
 * Checks device conditions for a speed test: radio generation, hotspot, location, mobile data,
 * Wi-Fi and SIM operator. Each method queries system services at call time and keeps no state, so
 * results reflect only that moment.
 */
package co.syvitro.android.wind.common.util

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import co.syvitro.android.wind.common.enums.NetworkType

class SpeedTestHelper {

    fun isNetworkTypeSupported(context: Context, networkType: String?): Boolean {
        // Compares the current generation from NetworkHelper with whatever NetworkType.find
        // returns for the given string.
        return NetworkHelper.getNetworkType(context) == NetworkType.find(networkType)
    }

    fun isNetworkTypesSupported(context: Context): Boolean {
        // Returns true for 4G or 5G. getNetworkType is queried once for each comparison.
        return NetworkHelper.getNetworkType(context) == NetworkType.find(NetworkType.TYPE_4G.value)
                || NetworkHelper.getNetworkType(context) == NetworkType.find(NetworkType.TYPE_5G.value)
    }

    /**
     * Reflection exceptions from isHotspotEnabled are not caught here.
     */
    fun isHotspotDisabled(context: Context): Boolean {
        return !NetworkHelper.isHotspotEnabled(context)
    }

    fun isLocationEnabled(context: Context): Boolean {
        return when {
            // From Android P, LocationManager reports the location switch directly. Older versions
            // read the secure LOCATION_MODE setting and treat a missing value as off.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            }
            else -> {
                val mode = Settings.Secure.getInt(
                    context.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                )
                mode != Settings.Secure.LOCATION_MODE_OFF
            }
        }
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This reports connected-or-connecting state, not the user toggle, so an idle mobile radio
        // returns false. A null info also gives false.
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    fun isWiFiEnabled(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Same connected-or-connecting check, applied to the Wi-Fi network type.
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    fun isOperatorSupported(context: Context): Boolean {
        try {
            val manager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (manager != null) {
                // The SIM's MCC+MNC operator string must equal SUPPORTED_OPERATOR_CODE exactly. A
                // missing manager, or any exception, which is only logged, gives false.
                val networkOperator = manager.simOperator
                return SUPPORTED_OPERATOR_CODE == networkOperator
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    companion object {
        private const val SUPPORTED_OPERATOR_CODE = "20210"
    }
}
