/*
 * Runs the given factory with the Context and turns a NoClassDefFoundError, raised when the
 * adservices classes are absent, into a debug log and a null result.
 */
package adservices

import android.content.Context
import android.util.Log

object AdServicesLoader {
    inline fun <T> invokeSafely(
        context: Context,
        tag: String,
        manager: (Context) -> T
    ): T? = try {
        manager.invoke(context)
    } catch (e: NoClassDefFoundError) {
        Log.d(
            tag,
            "Unable to find adservices code, check manifest for uses-library tag, versionS=${AdServicesVersion.version()}"
        )
        // Only NoClassDefFoundError is caught; any other error propagates to the caller.
        null
    }
}
