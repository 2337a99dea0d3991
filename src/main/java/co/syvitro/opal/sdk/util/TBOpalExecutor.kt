/*
 * Manages one process-wide single-thread executor held in a companion object, so submitted work
 * runs one task at a time in submission order. init must run before any submit. While the executor
 * is null, submissions do nothing without logging, and the Callable variant returns null. After
 * shutdownNow, submissions log an error and are dropped until init creates a fresh executor.
 * runOnMainThread bypasses the executor and posts to the main looper.
 */
package co.syvitro.opal.sdk.util

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class TBOpalExecutor {
    @Keep
    companion object {
        private var count = 1
        /**
         * This stays null until init runs. All callers share this one instance.
         */
        private var executor: ExecutorService? = null

        @JvmStatic
        @Keep
        fun init() {
            // A live executor is reused. A new one is created only when none exists or the old one
            // is shut down, so repeated init calls add no threads.
            executor?.let {
                if (it.isTerminated || it.isShutdown) {
                    executor = Executors.newSingleThreadExecutor()
                }
            } ?: run {
                executor = Executors.newSingleThreadExecutor()
            }
        }

        @JvmStatic
        @Keep
        fun shutdownNow() {
            executor?.let {
                if (!it.isShutdown) {
                    // This interrupts the running task and discards queued ones.
                    executor?.shutdownNow()
                }
            }
        }

        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun <T> submit(task: Callable<T>): Future<T>? {
            // Callers must handle a null Future, which is returned both when the executor is shut
            // down and when it was never initialized.
            executor?.let {
                if (it.isShutdown) {
                    Logger.external().e("OPAL is not initialized. Please check the OPAL SDK Documentation")
                    return null
                }
            }

            return executor?.submit(task)
        }

        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun submit(r: Runnable) {
            executor?.let {
                if (it.isShutdown) {
                    Logger.external().e("OPAL is not initialized. Please check the OPAL SDK Documentation")
                    return
                }
            }

            executor?.execute(r)
        }

        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun submit(r: TBOpalRunnable) {
            executor?.let {
                if (it.isShutdown) {
                    // The runnable's tag and name are logged first, so the dropped task can be
                    // identified.
                    Logger.external().e(r.tag, r.name)
                    Logger.external().e("OPAL is not initialized. Please check the OPAL SDK Documentation")
                    return
                }
            }

            executor?.execute(r)
        }

        @JvmStatic
        @Keep
        @Throws(Exception::class)
        fun submit(
            function: () -> Unit
        ) {
            // The lambda is wrapped and routed through the Runnable overload, so it gets the same
            // shutdown check.
            submit(Runnable { function.invoke() })
        }

        @JvmStatic
        @Keep
        fun runOnMainThread(r: Runnable) {
            // Each call creates a new main-looper Handler. This works whatever the executor's
            // state, even after shutdownNow.
            Handler(Looper.getMainLooper()).post(r)
        }
    }
}
