/*
 * Holds one companion value, created once by chaining calls on the name "Activity".
 */
package app.schema

import app.coroutine.context.o0_2

abstract class ActivityType {
    companion object {
        val type = o0_2.a_2("Activity").a()
    }
}
