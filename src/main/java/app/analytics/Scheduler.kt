package app.analytics

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Which exceptions the debug error log leaves out: a lost connection or a cancelled request is
 * no fault of the app.
 */
class Scheduler {

    fun shouldFilter(exception: Throwable): Boolean =
        exception is IOException || exception is CancellationException
}
