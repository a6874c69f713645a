/*
 * Pairs an executor for disk work with one that runs tasks on the Android main thread.
 */
package app.executor2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors constructor(
    val diskIO: Executor,
    private val mainThread: Executor
) {

    constructor() : this(Executors.newSingleThreadExecutor(),
        MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {

        // Bound to the main looper, so each posted command runs later on the UI thread.
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
