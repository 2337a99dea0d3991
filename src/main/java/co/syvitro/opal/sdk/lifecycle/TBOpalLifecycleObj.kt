/*
 * Snapshots one activity's name, hash and launcher category, with open and close flags set later.
 */
package co.syvitro.opal.sdk.lifecycle

import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep

@Keep
class TBOpalLifecycleObj(activity: Activity) {
    val activityName: String? = activity.javaClass.canonicalName
    var isAppClose: Boolean = false
    val hashCode = activity.hashCode()
    var isAppOpen: Boolean = false
    /**
     * False when the intent or its categories are null.
     */
    val isLauncher: Boolean = activity.intent?.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
}
