/*
 * Starts the Play in-app review flow for an activity, by default after 500 ms on the main thread.
 * review creates a ReviewManager and requests ReviewInfo asynchronously. It launches the flow only
 * when that request succeeds, and the fields keep the latest call's objects.
 */
package co.syvitro.android.wind.common.util

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class TBReviewManager {

    lateinit var reviewManager: ReviewManager
    var reviewInfo: ReviewInfo? = null

    fun requestReviewFlow(activity: Activity?, delayed: Boolean = true) {
        if (delayed) {
            // A null activity is skipped silently, whether the call is immediate or delayed.
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.let {
                    review(it)
                }
            }, 500L)
        } else {
            activity?.let {
                review(it)
            }
        }
    }

    fun review(activity: Activity) {
        reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            reviewInfo = if (task.isSuccessful) task.result else null
            reviewInfo?.let {
                val flow = reviewManager.launchReviewFlow(activity, it)
                flow.addOnCompleteListener {
                }
            }
        }
    }
}
