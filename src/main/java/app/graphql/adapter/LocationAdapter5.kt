/*
 * Converts LocationQuery.Data, which holds one optional location object, between JSON and Kotlin.
 * resolve loops over the single known key and hands location to TypenameWrapperAdapter14 through
 * nullable(obj(..., true)). writeValue writes the key with the same wrapper, and accept delegates
 * to writeValue.
 */
package app.graphql.adapter

import app.graphql3.LocationQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter5 : Resolver<LocationQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "location"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationQuery.Data
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationQuery.Data {
    var location: LocationQuery.Location? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No fail check follows, so a response without location yields a Data whose location is
        // null. The true flag passed to obj matches the one used in writeValue.
        0 -> location = nullable(obj(TypenameWrapperAdapter14,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocationQuery.Data(
      location = location
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationQuery.Data
  ) {
    writer.name("location")
    nullable(obj(TypenameWrapperAdapter14, true)).accept(writer, customScalarAdapters,
        value.location)
  }
}
