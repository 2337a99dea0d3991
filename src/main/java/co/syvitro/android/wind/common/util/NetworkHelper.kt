/*
 * Stateless network helpers. One renders an OkHttp request body as text, one maps the telephony
 * data network type to a NetworkType generation, and one reads the Wi-Fi hotspot state by
 * reflection.
 */
package co.syvitro.android.wind.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import co.syvitro.android.wind.common.enums.NetworkType

import java.io.IOException

import okhttp3.RequestBody

import okio.Buffer

object NetworkHelper {

    fun bodyToString(request: RequestBody?): String {
        return try {
            // The body is written into an in-memory buffer and read back as UTF-8. A null body
            // gives an empty string, and an IOException gives a fixed message instead of
            // propagating.
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        } catch (e: IOException) {
            "Error creating Request Body"
        }
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): NetworkType? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Each listed radio technology maps to one generation; for example, HSPAP becomes TYPE_3G
        // and IWLAN becomes TYPE_4G. Unlisted types give null. The permission lint is suppressed,
        // so callers must already hold phone-state permission.
        return when (telephonyManager.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.TYPE_2G
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.TYPE_5G
            else -> null
        }
    }

    fun isHotspotEnabled(context: Context): Boolean {
        val wifiManager = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)!!
        // getWifiApState is looked up by name at runtime. Any reflection failure, or a null
        // service at the !! above, propagates to the caller.
        val method = wifiManager.javaClass.getMethod("getWifiApState")
        val result = method.invoke(wifiManager) as Int
        return result == 13 // 13 - enabled
    }
}
