/*
 * Declares the TzOffset schema scalar and maps it to kotlin.String.
 */
package app.schema

import app.coroutine.context.SchemaScalarType

abstract class TzOffsetDescriptor {
    companion object {
        val descriptor: SchemaScalarType = SchemaScalarType("TzOffset", "kotlin.String")
    }
}
