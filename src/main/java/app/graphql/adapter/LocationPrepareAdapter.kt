/*
 * Reads and writes the top-level data of LocationPrepareMutation. Its single location_prepare
 * field is passed to TypenameFragmentAdapter16 and may be null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationPrepareMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocationPrepareAdapter : Resolver<LocationPrepareMutation.Data> {
  private val FIELD_NAMES = listOf("location_prepare")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationPrepareMutation.Data {
    var data: LocationPrepareMutation.LocationPrepareField? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // This field goes through Adapters.nullable and has no fail fallback below, so a missing
        // location_prepare key also leaves data null.
        0 -> data = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter16, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocationPrepareMutation.Data(
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationPrepareMutation.Data) {
    writer.name("location_prepare")
    // The key is written on every call, even when value.data is null.
    Adapters.nullable(Adapters.obj(TypenameFragmentAdapter16, true)).accept(writer, customScalarAdapters, value.data)
  }
}
