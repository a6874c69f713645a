/*
 * Keeps one shared type value built by u0_2 from "MeldeTra", with a static INSTANCE.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class MeldeTraType {
    companion object {
        @JvmField val INSTANCE = this
        val type = u0_2.a_2("MeldeTra")
            .a()
    }
}
