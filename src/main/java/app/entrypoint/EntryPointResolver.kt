package app.entrypoint

import android.content.Context

object EntryPointResolver {

    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Looks the entry point up on the application's component
        val application = xh0.a_2.a(context.applicationContext)
        val entryPointInstance = th0.a_2.a(application, entryPoint)

        return entryPointInstance
    }
}
