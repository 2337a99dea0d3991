/*
 * Tracks started activities to decide when the app opens and closes, and drives sessions from
 * that. The first start while nothing is tracked and no end task is pending creates a session and
 * marks that start as the app opening. Stopping the last tracked activity does not notify
 * listeners at once. It posts EndSessionTask on the main looper for Statics.SESSION_TIMEOUT, and
 * any start or stop in the meantime cancels it. When the task runs, listeners see a stop flagged
 * as app close and the session is invalidated.
 */
package co.syvitro.opal.sdk.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger

@Keep
class TBOpalActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * True only between setCallback posting the end task and clearCallback cancelling or finishing
     * it.
     */
    private var callbackPresent = false
    private val listeners = HashMap<Int, TBOpalActivityLifecycleInterface>()
    private val activities = HashMap<Int, TBOpalLifecycleObj>()

    private val handler = Handler(Looper.getMainLooper())
    private val endSessionRunnable = EndSessionTask()

    @Keep
    companion object {
        private var instance: TBOpalActivityLifecycleCallbacks? = null

        private val TAG = TBOpalActivityLifecycleCallbacks::class.java.simpleName

        fun getInstance(): TBOpalActivityLifecycleCallbacks {
            if (instance == null)
                instance = TBOpalActivityLifecycleCallbacks()
            return instance!!
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        return
    }

    override fun onActivityStarted(activity: Activity) {
        val opLifecycle = TBOpalLifecycleObj(activity)

        // Example: A stops as the only activity, so a task is pending. B starts before the
        // timeout, and because callbackPresent is still true no new session is made.
        if (activities.size == 0 && !callbackPresent) {
            TBOpalSession.generateSession()
            opLifecycle.isAppOpen = true
        }

        listeners.values.forEach { it.onActivityStarted(opLifecycle) }

        // Keyed by hashCode, so a repeated start of the same instance keeps the first stored
        // object.
        if (!activities.containsKey(activity.hashCode())) {
            activities[activity.hashCode()] = opLifecycle
        }
        handler.removeCallbacks(endSessionRunnable)
        clearCallback()

        Logger.internal().e(TAG, "onActivityStarted " + activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        return
    }

    override fun onActivityPaused(activity: Activity) {
        return
    }

    override fun onActivityStopped(activity: Activity) {
        val opLifecycle = TBOpalLifecycleObj(activity)
        handler.removeCallbacks(endSessionRunnable)
        clearCallback()

        if (activities.containsKey(activity.hashCode())) {
            // The size still counts the stopping activity, which is removed below. With other
            // activities tracked, listeners hear about the stop at once.
            if (activities.size > 1) {
                listeners.values.forEach { it.onActivityStopped(opLifecycle) }
            } else {
                setCallback(opLifecycle)
            }
        }
        activities.remove(activity.hashCode())
        Logger.internal().e(TAG, "onActivityStopped " + activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        return
    }

    override fun onActivityDestroyed(activity: Activity) {
        return
    }

    // Ends the session once the last activity has stayed stopped for the session timeout
    private inner class EndSessionTask : Runnable {
        private var lifecycleObj: TBOpalLifecycleObj? = null

        /**
         * Does nothing when clearCallback has already set lifecycleObj to null.
         */
        override fun run() {
            val obj = lifecycleObj
            obj?.run {
                synchronized(this@EndSessionTask) {
                    obj.isAppClose = true
                    listeners.values.forEach { it.onActivityStopped(obj) }
                    activities.clear()
                    // Resets callbackPresent, which, with activities now empty, lets the next
                    // start begin a new session.
                    clearCallback()
                    TBOpalSession.invalidateSession()
                }
            }
        }

        fun setLifecycleObj(obj: TBOpalLifecycleObj?) {
            lifecycleObj = obj
        }
    }

    private fun clearCallback() {
        callbackPresent = false
        endSessionRunnable.setLifecycleObj(null)
    }

    private fun setCallback(opLifecycleObj: TBOpalLifecycleObj?) {
        callbackPresent = true
        endSessionRunnable.setLifecycleObj(opLifecycleObj)
        handler.postDelayed(endSessionRunnable, Statics.SESSION_TIMEOUT)
    }

    fun registerTBOpalActivityLifecycle(listener: TBOpalActivityLifecycleInterface, notify: Boolean = false) {
        // Listeners are keyed by hashCode, and a second listener with the same hash is ignored.
        if (listeners.containsKey(listener.hashCode()))
            return
        listeners[listener.hashCode()] = listener
        // With notify set, replays onActivityStarted for each tracked activity using its stored
        // object.
        if (notify) {
            activities.forEach { activity ->
                listener.onActivityStarted(activity.value)
            }
        }
    }

    fun unregisterTBOpalActivityLifecycle(listener: TBOpalActivityLifecycleInterface) {
        if (listeners.containsKey(listener.hashCode()))
            listeners.remove(listener.hashCode())
    }
}
