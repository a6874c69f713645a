/*
 * Maps the Longitude scalar to kotlin.Double, and type is a getter alias read on each access.
 */
package app.schema

import app.coroutine.context.ScalarType

abstract class LongitudeScalarType {
    companion object {
        val type get() = longitudeScalarType
        @JvmField val companion = this
        val longitudeScalarType: ScalarType = ScalarType("Longitude", "kotlin.Double")
    }
}
