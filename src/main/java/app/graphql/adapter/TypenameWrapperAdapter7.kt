/*
 * Reads and writes the location object of LocationWatcherQuery: "__typename" is matched by name,
 * then the reader is rewound so that PlaceFragmentAdapter parses the location fragment from the
 * same JSON object. Writing emits __typename first and then hands the same open object to the
 * fragment adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.LocationFragment
import app.feed12.PlaceFragmentAdapter
import app.graphql3.LocationWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWrapperAdapter7 : Resolver<LocationWatcherQuery.Location> {
  /**
   * The single directly matched key; all other fields of the location come from the fragment
   * adapter.
   */
  private val typenameKeys = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationWatcherQuery.Location {
    var typename: String? = null
    var locationFragment: LocationFragment? = null

    while (true) {
      when (reader.selectName(typenameKeys)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads its fields from the same object again
    reader.rewind()
    // Parsed on every call, whatever typename holds, and stored as returned.
    locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)

    // Checked after the fragment read, so the fragment is parsed even when __typename is absent.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return LocationWatcherQuery.Location(typename, locationFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, locationWatcherQuery: LocationWatcherQuery.Location) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, locationWatcherQuery.__typename)
    // Appends the fragment's fields after __typename, matching the rewound read in resolve.
    PlaceFragmentAdapter.writeValue(writer, customScalarAdapters, locationWatcherQuery.locationFragment)
  }
}
