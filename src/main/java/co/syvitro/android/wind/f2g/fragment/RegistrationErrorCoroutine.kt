/*
 * Sets the fragment back to READY and shows its error, as a suspend function taking a
 * CoroutineScope it never uses.
 */
package co.syvitro.android.wind.f2g.fragment

import kotlinx.coroutines.CoroutineScope

class RegistrationErrorCoroutine(
    private val fragment: SpeedTestOneMeasurementFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.currentState = SpeedTestOneMeasurementFragment.CurrentState.READY
        fragment.showError() // Display error message
    }
}
