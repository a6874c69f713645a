package app.entrypoint

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointResolver {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        // Looks the entry point up on the application's component
        val application = Contexts.getApplication(context.applicationContext)
        val entryPointInstance = EntryPoints.get(application, entryPoint)

        return entryPointInstance
    }
}
