/*
 * Wraps a lambda as a Runnable with a tag and name, which the executor logs when it rejects the
 * task.
 */
package co.syvitro.opal.sdk.util

import androidx.annotation.Keep

@Keep
class TBOpalRunnable constructor(
    val tag: String,
    val name: String,
    val function: () -> Unit
) : Runnable {
    companion object {
        private var count = 1
    }

    override fun run() { function.invoke() }
}
