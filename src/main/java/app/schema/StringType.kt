/*
 * Registers the "String" scalar mapped to kotlin.String, with the companion exposed to Java.
 */
package app.schema

import app.coroutine.context.ScalarType

abstract class StringType {
    companion object {
        @JvmField val companion = this
        val type: ScalarType = ScalarType("String", "kotlin.String")
    }
}
