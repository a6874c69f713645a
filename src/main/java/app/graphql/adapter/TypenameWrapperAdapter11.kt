/*
 * Reads and writes LocationSaveMutation.LocationSave. This adapter reads only __typename, and
 * PlaceFragmentAdapter reads the location fragment from the same object after a rewind.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PlaceFragmentAdapter
import app.graphql3.LocationSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWrapperAdapter11 : Resolver<LocationSaveMutation.LocationSave> {
  private val FIELD_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSaveMutation.LocationSave {
    var typename: String? = null
    // The loop runs while selectName returns 0 and ends on any other result, so it covers only
    // __typename.
    while(reader.selectName(FIELD_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // rewind puts the reader back at the start of the current object, which PlaceFragmentAdapter
    // needs to read the object from its beginning.
    reader.rewind()
    val locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)
    // If __typename never appeared, the elvis hands the reader and "__typename" to
    // CoroutineFailures.fail, after the fragment has already been read.
    return LocationSaveMutation.LocationSave(
      __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      locationFragment = locationFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSaveMutation.LocationSave) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name call comes before this one, so the fragment's fields join the object that already
    // holds __typename.
    PlaceFragmentAdapter.accept(writer, customScalarAdapters, value.locationFragment)
  }
}
