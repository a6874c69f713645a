/*
 * Maps the Int scalar to kotlin.Int, and type is a getter alias for intScalarType.
 */
package app.schema

import app.coroutine.context.ScalarType

abstract class IntScalarType {
    companion object {
        val type get() = intScalarType
        @JvmField val companion = this
        val intScalarType: ScalarType = ScalarType("Int", "kotlin.Int")
    }
}
