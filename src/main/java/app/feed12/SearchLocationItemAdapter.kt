/*
 * Reads and writes OtherSearchItemLocationFragment, a search result for a location.
 * readLocationItem scans the object once for __typename, id and stat_target. Only when __typename
 * meets the SearchItemLocationPOI type condition does it rewind and read the object again through
 * LocationAdapter5. writeLocationItem writes the three plain fields and appends the POI fragment's
 * fields to the same object only when that fragment is set.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchLocationItemAdapter {
  /**
   * Positions matter: the when branches and the RESPONSE_NAMES[1] and [2] lookups used for
   * failures depend on these indices.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  fun readLocationItem(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): OtherSearchItemLocationFragment {
    var onSearchItemLocationPOI: SearchLocationItem.OnSearchItemLocationPOI? = null
    var id: String? = null
    var stat_target: String? = null
    // Seeded with the caller's __typename; a __typename field in the object replaces it.
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemLocationPOI"),
        customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
        null)) {
      // The first loop left the reader past the fields it read, so the reader must go back to the
      // object's start before LocationAdapter5 reads it.
      reader.rewind()
      onSearchItemLocationPOI = LocationAdapter5.resolve(reader, customScalarAdapters)
    } else {
      onSearchItemLocationPOI = null
    }

    // id and stat_target are required; onSearchItemLocationPOI may be null.
    return OtherSearchItemLocationFragment(
        typename = __typename,
        id = id ?: CoroutineFailures.fail(reader, RESPONSE_NAMES[1]),
        statTarget = stat_target ?: CoroutineFailures.fail(reader, RESPONSE_NAMES[2]),
        onSearchItemLocationPOI = onSearchItemLocationPOI
    )
  }

  fun writeLocationItem(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherSearchItemLocationFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)

    if (value.onSearchItemLocationPOI != null) {
      LocationAdapter5.write(writer, customScalarAdapters, value.onSearchItemLocationPOI)
    }
  }
}
