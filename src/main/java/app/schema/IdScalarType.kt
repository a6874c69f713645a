/*
 * Maps the ID scalar to kotlin.String, and type is a getter alias for idScalarType.
 */
package app.schema

import app.coroutine.context.ScalarType

abstract class IdScalarType {
    companion object {
        val type get() = idScalarType
        @JvmField val companion = this
        val idScalarType: ScalarType = ScalarType("ID", "kotlin.String")
    }
}
