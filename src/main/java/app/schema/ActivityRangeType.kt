/*
 * Builds one shared u0_2 value from the literal "ActivityRange" in its companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ActivityRangeType {
    companion object {
        @JvmField val companion = this
        val activityRange: u0_2 = u0_2.a_2("ActivityRange").a()
    }
}
