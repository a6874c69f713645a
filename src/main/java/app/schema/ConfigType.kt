/*
 * Holds one companion value, created once from the name "Config".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ConfigType {
    companion object {
        val type = u0_2.a_2("Config").a()
    }
}
