/*
 * Receives start and stop events built from tracked activities.
 */
package co.syvitro.opal.sdk.lifecycle

interface TBOpalActivityLifecycleInterface {
    fun onActivityStarted(opLifecycle: TBOpalLifecycleObj)

    fun onActivityStopped(opLifecycle: TBOpalLifecycleObj)
}
