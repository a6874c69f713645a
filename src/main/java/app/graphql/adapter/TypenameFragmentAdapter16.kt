/*
 * Converts LocationPrepareMutation.LocationPrepareField, a __typename paired with a
 * LocationFragment, to and from JSON. resolve first scans the object only for __typename, then
 * rewinds and hands the same object to PlaceFragmentAdapter, which reads the fragment's fields
 * from the start. write emits __typename and then lets PlaceFragmentAdapter.toJson write the
 * fragment's fields into that same object without a nested key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.LocationFragment
import app.feed12.PlaceFragmentAdapter
import app.graphql3.LocationPrepareMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameFragmentAdapter16: Resolver<LocationPrepareMutation.LocationPrepareField> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationPrepareMutation.LocationPrepareField {
    var __typename: String? = null
    // locationFragment is filled only by the second pass after the rewind, never inside the loop.
    var locationFragment: LocationFragment? = null

    // Only __typename is handled here, and the loop ends on any index other than 0. The rewind
    // below lets the fragment pass see the rest of the object.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object, so go back to its start first
    reader.rewind()
    // The fragment is parsed before the __typename check runs, so even an object lacking
    // __typename is handed to PlaceFragmentAdapter first.
    locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)

    if(__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return LocationPrepareMutation.LocationPrepareField(__typename = __typename,
        locationFragment = locationFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationPrepareMutation.LocationPrepareField) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LocationPrepareMutation.LocationPrepareField) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    // This is called with no preceding name, so the fragment's output sits in the same object as
    // __typename rather than under a key.
    PlaceFragmentAdapter.toJson(writer, customScalarAdapters, value.locationFragment)
  }
}
