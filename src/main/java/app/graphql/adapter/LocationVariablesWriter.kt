/*
 * Writes the latitude and longitude variables of UserLocationSaveMutation as two named JSON
 * values.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.graphql3.UserLocationSaveMutation
import app.schema.LatitudeType
import app.schema.LongitudeScalarType
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
object LocationVariablesWriter {
  fun write(
    writer : JsonWriter,
    value : UserLocationSaveMutation,
    customScalarAdapters : CustomScalarAdapters,
    withDefaults : Boolean
  ) {
    writer.name("latitude")
    // Both values are Double, but each is written by the custom scalar adapter registered in
    // customScalarAdapters for its own schema type.
    customScalarAdapters.adapterFor<Double>(LatitudeType.type).accept(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    customScalarAdapters.adapterFor<Double>(LongitudeScalarType.longitudeScalarType).accept(writer, customScalarAdapters, value.longitude)
  }
}
