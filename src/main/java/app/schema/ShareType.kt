/*
 * Builds one shared u0_2 value from the literal "Share" in its companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ShareType {
    companion object {
        @JvmField val companion = this
        val share: u0_2 = u0_2.a_2("Share").a()
    }
}
