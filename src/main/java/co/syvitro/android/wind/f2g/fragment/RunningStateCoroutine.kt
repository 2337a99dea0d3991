/*
 * Marks the fragment's state as RUNNING, as a suspend function taking a CoroutineScope it never
 * uses.
 */
package co.syvitro.android.wind.f2g.fragment

import kotlinx.coroutines.CoroutineScope

class RunningStateCoroutine(
    private val fragment: SpeedTestOneMeasurementFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.currentState = SpeedTestOneMeasurementFragment.CurrentState.RUNNING
    }
}
