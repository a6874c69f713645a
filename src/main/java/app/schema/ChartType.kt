/*
 * Defines the Chart object type and exposes its companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class ChartType {
    companion object {
        @JvmField val companion = this
        val chartType: ObjectType = ObjectType.Builder("Chart").build()
    }
}
