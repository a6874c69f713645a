/*
 * Resolves the StatClient through the ClientProvider entry point for the given context, exposed as
 * a static method for Java callers.
 */
package app.stat2

import android.content.Context
import app.entrypoint.EntryPointResolver

abstract class ClientLookup {
    companion object {
        @JvmStatic
        fun resolveClient(
            context: Context
        ): StatClient {
            return EntryPointResolver.get(context, ClientProvider::class.java).getClient()
        }
    }
}
