/*
 * Holds one companion value, created once from the name "HideUser".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class HideUserType {
    companion object {
        val type = u0_2.a_2("HideUser").a()
    }
}
