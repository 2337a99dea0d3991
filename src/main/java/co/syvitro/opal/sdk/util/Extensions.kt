/*
 * Checks whether the calling code runs in the app's main process. It looks up the package's
 * declared process name, finds the running process whose PID matches the current one, and compares
 * the two names. Any failed lookup logs a debug message and returns false, so false can mean
 * either "not main" or "could not tell". A small Int extension for counting decimal digits sits
 * alongside it.
 */
package co.syvitro.opal.sdk.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.Logger
import kotlin.math.abs
import kotlin.math.log10

@Keep
object Extensions {
    fun isInMainProcess(context: Context): Boolean { with(context) {
        val pm = packageManager

        val applicationInfo = try {
            // getPackageInfo throws when the package cannot be resolved; that case is caught below
            // and treated as not being the main process.
            pm.getPackageInfo(packageName, PackageManager.GET_SERVICES).applicationInfo
        } catch (ignored: Exception) {
            Logger.internal().d("Could not get package info for %s", packageName)
            return false
        }
        val mainProcessName = applicationInfo.processName

        val myPID = Process.myPid()
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningProcesses = try {
            // This list can be null. A null list leaves myProcess unset, which leads to false
            // below.
            am.runningAppProcesses
        } catch (ignored: SecurityException) {
            Logger.internal().d("Could not get running app processes %d")
            return false
        }

        var myProcess: ActivityManager.RunningAppProcessInfo? = null

        if (runningProcesses != null) {
            for (current in runningProcesses) {
                if (current.pid == myPID) {
                    myProcess = current
                    break
                }
            }
        }

        if (myProcess == null) {
            Logger.internal().d("Could not find running process for %d", myPID.toString())
            return false
        }

        // For example, a secondary process named "pkg:remote" differs from the package's main
        // process name "pkg", so this returns false.
        return myProcess.processName == mainProcessName
    } }

    // Number of decimal digits of the value
    fun Int.length() = if (this == 0) 1 else log10(abs(toDouble())).toInt() + 1
}
