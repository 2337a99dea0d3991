/*
 * Checks at runtime, through PackageManager, that the host app's manifest declares the components,
 * permissions and provider authority the SDK depends on, and that Google Play Services can be
 * used. Each check ends quietly on success or throws TBOpalConfigurationException carrying the
 * caller's tag and a message naming what is missing. validateManifest runs a fixed series of these
 * checks and stops at the first one that throws. Every method reads Opal.ctx with !!, so the SDK
 * context must be set before any call, or a NullPointerException is thrown instead.
 */
package co.syvitro.opal.sdk.util.helper

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager

import androidx.annotation.Keep

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.TBOpalProvider
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalPlayServicesNotAvailableException
import co.syvitro.opal.sdk.receiver.TBOpalReceiver

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Tag dependent manifest validation
 */
@Keep
internal open class ManifestValidator {

    companion object {
        private const val TAG = "opal-core manifest validation"

        /**
         * Compares the device's API level with 14; validateManifest refuses to continue below
         * that.
         */
        private fun isOsSupported(): Boolean {
            return android.os.Build.VERSION.SDK_INT >= 14
        }

        /**
         * validateManifest matches TBOpalReceiver separately against each of these actions, so its
         * intent filter must list every one of them.
         */
        private val TBOpalReceiverActions = arrayOf(
            "android.intent.action.BOOT_COMPLETED",
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON",
            "android.intent.action.MY_PACKAGE_REPLACED"
        )

        /**
         * These must be granted to the host package, as checkPermission reports, not only listed.
         */
        private val corePermissions = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
        )

        /**
         * The order is OS level, then provider authority, then each core permission, then each
         * receiver action. With two permissions missing, only the first one, INTERNET, is
         * reported.
         */
        @Throws(TBOpalException::class)
        internal fun validateManifest() {
            if (!isOsSupported()) {
                throw TBOpalConfigurationException(
                    TAG,
                    "OPAL is supported for OS versions >= 14"
                )
            }
            val context = Opal.ctx!!
            val packageName = context.packageName
            // early drop of manifest definition errors
            validateProvider(
                TAG,
                TBOpalProvider::class.java,
                "$packageName.co.syvitro.opal.sdk"
            )
            for (permission in corePermissions) {
                validatePermissionGranted(TAG, permission)
            }
            for (action in TBOpalReceiverActions) {
                validateReceiver(TAG, TBOpalReceiver::class.java, action)
            }
        }

        /**
         * A status the user can resolve shows a system notification and returns without throwing,
         * so the caller continues while Play Services is still unusable. Only a status the user
         * cannot resolve throws.
         */
        @Keep
        @Throws(TBOpalException::class)
        fun checkPlayServices() {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val status = googleApiAvailability.isGooglePlayServicesAvailable(Opal.ctx!!)
            if (status != ConnectionResult.SUCCESS) {
                if (googleApiAvailability.isUserResolvableError(status)) {
                    googleApiAvailability.showErrorNotification(Opal.ctx!!, status)
                } else {
                    throw TBOpalPlayServicesNotAvailableException("Google Play Services are not available")
                }
            }
        }

        /**
         * Builds an explicit intent for the class, limited to the host package. A null resolution
         * means no matching activity is declared.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateActivity(tag: String, activity: Class<out Activity>) {
            val packageManager: PackageManager = Opal.ctx!!.packageManager
            val activityIntent = Intent(Opal.ctx, activity)
            activityIntent.setPackage(Opal.ctx!!.packageName)
            val activityInfo: ActivityInfo? = activityIntent.resolveActivityInfo(packageManager, 0)

            if (activityInfo == null) {
                throw TBOpalConfigurationException(
                    tag,
                    "Activity: " + activity.name + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
                )
            }
        }

        /**
         * The only failure path is NameNotFoundException from getPermissionInfo, which is turned
         * into a configuration exception with the caller's tag.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validatePermission(tag: String, permission: String) {
            val packageManager: PackageManager = Opal.ctx!!.packageManager
            try {
                packageManager.getPermissionInfo(permission, 0)
            } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                throw TBOpalConfigurationException(
                    tag,
                    "Permission: $permission was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
                )
            }
        }

        /**
         * Unlike validatePermission, this asks whether the permission is granted to the host
         * package, which fails when it is declared but not granted.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validatePermissionGranted(tag: String, permission: String) {
            if (Opal.ctx!!.packageManager.checkPermission(
                    permission,
                    Opal.ctx!!.packageName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw TBOpalConfigurationException(
                    tag,
                    "Permission: " + permission
                            + " was not granted. Please check the OPAL SDK Documentation"
                )
            }
        }

        /**
         * Only the authority is resolved. The provider class is used just to build the error
         * message, so any provider holding that authority passes.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateProvider(
            tag: String,
            provider: Class<out ContentProvider>,
            authority: String
        ) {

            if (Opal.ctx!!.packageManager.resolveContentProvider(authority, 0) == null) {
                throw TBOpalConfigurationException(
                    tag,
                    "ContentProvider: " + provider.name + " with authority: " + authority
                            + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
                )
            }
        }

        /**
         * Lists the host package's receivers whose filters match the action and compares fully
         * qualified class names. It returns at the first match and throws when the list is empty
         * or has no match.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateReceiver(tag: String, receiver: Class<out BroadcastReceiver>, action: String) {
            val packageManager = Opal.ctx!!.packageManager
            val packageName = Opal.ctx!!.packageName
            val intent = Intent(action)
            intent.setPackage(packageName)
            val receivers = packageManager.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER)
            for (individualReceiver in receivers) {
                // For a receiver resolution the component details are held in activityInfo, which
                // can be null, so a null entry simply does not match.
                if (individualReceiver.activityInfo?.name == receiver.name) {
                    return
                }
            }
            throw TBOpalConfigurationException(
                tag,
                "BroadcastReceiver: " + receiver.name + " with action: " + action
                        + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }

        /**
         * Follows the same steps as the receiver check, using queryIntentServices and matching
         * serviceInfo class names, and logs the number of services that resolve for the action.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateService(tag: String, service: Class<out Service>, action: String) {
            val packageManager = Opal.ctx!!.packageManager
            val packageName = Opal.ctx!!.packageName
            val intent = Intent(action)
            intent.setPackage(packageName)
            Logger.internal().d(tag, "Validating Service: " + service.name + ", action: " + action)
            val services = packageManager.queryIntentServices(intent, 0)
            Logger.internal().d(tag, "found: " + services.size + " services, action " + action)
            if (services.isNotEmpty()) {
                Logger.internal().v(tag, services.mapNotNull { it.activityInfo?.name }.toString())
            }
            for (individualService in services) {
                if (individualService.serviceInfo?.name == service.name) {
                    Logger.internal().d(
                        tag,
                        "Service: " + service.name + " with action: " + action + " validated successfully"
                    )
                    return
                }
            }
            throw TBOpalConfigurationException(
                tag,
                "Service: " + service.name + " with action: " + action
                        + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }

        /**
         * Checks only that the receiver class is declared, whatever its intent filters.
         * NameNotFoundException is logged as a warning and then ends in the same configuration
         * exception as a missing receiver.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateReceiver(tag: String, receiver: Class<out BroadcastReceiver>) {
            val packageManager = Opal.ctx!!.packageManager
            val packageName = Opal.ctx!!.packageName
            try {
                val receivers =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS).receivers
                // `receivers` is null when the package declares none, which skips the loop and
                // falls through to the throw.
                if (receivers != null && receivers.isNotEmpty()) {
                    Logger.internal().v(tag, receivers.mapNotNull { it.name }.toString())
                    for (individualReceiver in receivers) {
                        if (individualReceiver.name == receiver.name) {
                            return
                        }
                    }
                }
            } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                Logger.external().w(tag, "Could not get receivers for package $packageName")
            }
            throw TBOpalConfigurationException(
                tag,
                ("BroadcastReceiver: " + receiver.name
                        + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation")
            )
        }

        /**
         * Checks only that the service class is declared in the package, with no intent filter
         * needed.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class, PackageManager.NameNotFoundException::class)
        fun validateService(tag: String, service: Class<out Service>) {
            val packageManager = Opal.ctx!!.packageManager
            val packageName = Opal.ctx!!.packageName
            // NameNotFoundException is not caught here and reaches the caller, as the @Throws list
            // declares. `services` is null when the package declares none, which leads to the same
            // exception as a missing match.
            val services = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES).services
            for (individualService in services.orEmpty()) {
                if (individualService?.name == service.name) {
                    return
                }
            }
            throw TBOpalConfigurationException(
                tag,
                ("Service: " + service.name
                        + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation")
            )
        }
    }
}
