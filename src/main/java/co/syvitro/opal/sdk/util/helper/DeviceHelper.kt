/*
 * Collects device, app and locale facts for the SDK from the Android context held in Opal.ctx and
 * from static platform values. Each value is a companion-object getter that is computed again on
 * every read, so nothing is cached or shared between calls. Getters that read Opal.ctx need it to
 * be set first. Only some of them catch the resulting failure and return a fallback such as -1 or
 * null; the others throw.
 */
package co.syvitro.opal.sdk.util.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager

import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat

import co.syvitro.opal.sdk.Opal

import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class DeviceHelper {
    private val simpleClassName: String = DeviceHelper::class.java.simpleName

    @Keep
    companion object {

        /**
         * The two parts are joined with a literal "::", so appId "app1" and UUID "abc" give
         * "app1::abc".
         */
        fun createEntityId(appId: String, UUID: String): String {
            return "$appId::$UUID"
        }

        fun generateUUID(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Returns -1 when the package lookup fails or Opal.ctx is null. PackageInfoCompat gives
         * the full version code as one long on every API level.
         */
        val applicationBuild: Long get() {

            try {
                val packageInfo = Opal.ctx!!.packageManager
                    .getPackageInfo(Opal.ctx!!.packageName, 0)
                return PackageInfoCompat.getLongVersionCode(packageInfo)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            return -1
        }

        fun getApplicationName(): String {

            val packageManager = Opal.ctx!!.packageManager
            var applicationInfo: ApplicationInfo? = null
            try {
                applicationInfo =
                    packageManager.getApplicationInfo(Opal.ctx!!.applicationInfo.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // If the lookup failed, the empty string is returned instead of a label.
            return (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "") as String
        }

        val applicationPackage: String get() {
            return Opal.ctx!!.packageName
        }


        val applicationVersion: String? get() {

            var version: String? = null

            try {
                val packageInfo = Opal.ctx!!.packageManager
                    .getPackageInfo(Opal.ctx!!.packageName, 0)

                if (packageInfo != null) {
                    version = packageInfo.versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            return version
        }

        val country: String? get() {

            var country: String? = null

            // This is the carrier network's country code. It is upper-cased with Locale.US so the
            // result does not depend on the device locale. It stays null when there is no
            // telephony service or the code is empty.
            val tm = Opal.ctx!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

            if (tm != null && !UtilitiesHelper.isEmpty(tm.networkCountryIso)) {
                country = tm.networkCountryIso.toUpperCase(Locale.US)
            }

            return country
        }

        val deviceManufacturer: String? get() {

            val manufacturer = Build.MANUFACTURER

            return if (!UtilitiesHelper.isEmpty(manufacturer)) {
                manufacturer.toUpperCase(Locale.US)
            } else {
                null
            }
        }

        val deviceModel: String get() {
            return Build.MODEL
        }

        val deviceType: String get() {
            return when {
                // The infix and is applied before >=, so only the screen-size bits are compared.
                // Size LARGE (3) or XLARGE (4) gives "tablet"; NORMAL (2) gives "smartphone".
                Opal.ctx!!.resources.configuration.screenLayout and
                        Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE -> "tablet"
                else -> "smartphone"
            }
        }

        val language: String? get() {
            return Locale.getDefault().language
        }

        val networkOperator: String? get() {
            try {
                val tm =
                    Opal.ctx!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (tm != null) {
                    // This is the SIM's operator code, MCC followed by MNC. Any exception while
                    // reading it, including a null Opal.ctx, makes the getter return null.
                    return tm.simOperator
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        val operatingSystemAPILevel: Int get() {
            return Build.VERSION.SDK_INT
        }

        val operatingSystemVersion: String get() {
            return Build.VERSION.RELEASE
        }


        /**
         * Holds -1 if the window service or display can't be read. Otherwise it holds a Surface
         * rotation constant from 0 to 3.
         */
        val rotation: Int get() {
            var rotation = -1

            try {
                val windowManager = Opal.ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                rotation = windowManager.defaultDisplay.rotation
            } catch (e: Exception) {
                // Do nothing
            }
            return rotation
        }

        val screenDensity: Float get() {
            return UiHelper.screenDensity
        }

        val screenHeight: Int get() {
            return UiHelper.screenHeight
        }

        val screenWidth: Int get() {
            return UiHelper.screenWidth
        }

        val sdkVersion: String get() {
            return "3.2.6-beta01"
        }

        val utcOffset: Long get() {
            // The offset is in milliseconds at the current instant, so daylight saving is
            // included. For example, UTC+5:30 gives 19,800,000 / 1000 / 60 = 330 minutes, and
            // zones west of UTC give negative values.
            return TimeZone.getDefault().getOffset(Date().time).toLong() / 1000 / 60
        }

        val isRooted: Boolean get() {
            val pathPrefixes = arrayOf(
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/"
            )
            var returnValue = false

            // Stops at the first directory that contains a file named su. Only whether that file
            // exists is checked; it is not run.
            for (pathPrefix in pathPrefixes) {
                if (File("${pathPrefix}su").exists()) {
                    returnValue = true
                    break
                }
            }

            return returnValue
        }


        val region: String? get() {
            val locale = Locale.getDefault()
            // "ZZ" is kept when the default locale has no country. The final check returns "ZZ"
            // again for an empty region, so the result is never empty.
            var region = "ZZ" // Invalid Region

            if (locale != null && !UtilitiesHelper.isEmpty(locale.country)) {
                region = locale.country
            }

            return if (UtilitiesHelper.isEmpty(region)) "ZZ" else region
        }
    }
}
