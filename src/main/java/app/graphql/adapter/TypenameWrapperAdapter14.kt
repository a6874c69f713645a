/*
 * Reads and writes LocationQuery.Location, a __typename string plus a location fragment that
 * PlaceFragmentAdapter decodes from the same JSON object. resolve looks for __typename, rewinds,
 * and then gives the whole object to PlaceFragmentAdapter. After that, it requires that a type
 * name was found. On the write side, __typename is written first and
 * PlaceFragmentAdapter.writeValue then adds the fragment's own keys to that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PlaceFragmentAdapter
import app.graphql3.LocationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object TypenameWrapperAdapter14 : Resolver<LocationQuery.Location> {
  /**
   * Only __typename has an index here; any other name stops the scan.
   */
  private val TYPENAME_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuery.Location) {
    writeValue(writer,
        customScalarAdapters, value as LocationQuery.Location)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationQuery.Location {
    var typename: String? = null

    while (true) {
      when (reader.selectName(TYPENAME_FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)
    // Checked after PlaceFragmentAdapter has consumed the rewound object, so the fragment is
    // parsed even when the type name is absent.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return LocationQuery.Location(typename, locationFragment)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationQuery.Location
  ) {
    writer.name("__typename")
    // The JSON key is __typename, while the model property read here is typename.
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // No name is written first, so the fragment's fields are flattened into this object rather
    // than nested.
    PlaceFragmentAdapter.writeValue(writer, customScalarAdapters, value.locationFragment)
  }
}
