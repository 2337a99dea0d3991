/*
 * Relays measurement executor callbacks onto the main thread, each by launching in a new
 * CoroutineScope on Dispatchers.Main. Progress updates the fragment's progress bar, an error
 * resets the state to READY and shows the error, and completion stores the measurement UUID and
 * then fetches the results.
 */
package co.syvitro.android.wind.f2g.fragment

import at.syritec.nettest.android.sdk.MeasurementExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationSuccessCallback(private val fragment: SpeedTestOneMeasurementFragment) :
    MeasurementExecutor.MeasurementCallback {

    override fun onMeasurementProgress(progressInfo: MeasurementExecutor.ProgressInfo?) {
        CoroutineScope(Dispatchers.Main).launch {
            progressInfo?.let { info ->
                val progressPercentage = (info.progress * 100).toInt()
                fragment.binding.progressBar.setProgress(progressPercentage)
            }
        }
    }

    override fun onMeasurementError(executorException: MeasurementExecutor.MeasurementExecutorException?) {
        CoroutineScope(Dispatchers.Main).launch {
            fragment.currentState = SpeedTestOneMeasurementFragment.CurrentState.READY
            fragment.showError() // Display error message
        }
    }

    override fun onMeasurementFinished(measurementUuid: String?, openDataUuid: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            // measurementUuid is stored first so that fetchResults runs after it is set. It may be
            // null.
            fragment.measurementUuid = measurementUuid
            fragment.fetchResults()
        }
    }
}
