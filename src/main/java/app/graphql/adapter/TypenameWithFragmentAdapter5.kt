/*
 * Reads and writes CurrentPageDeleteLocationMutation.Currentpage_delete_location, which pairs the
 * object's "__typename" with a locationFragment read from the same object by PlaceFragmentAdapter.
 * resolve makes two passes: one for __typename, then a rewind so PlaceFragmentAdapter sees every
 * field. Unlike the typename-seeded readers, __typename starts null here and must be present in
 * the JSON. accept writes __typename, then PlaceFragmentAdapter's fields, into one object.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.feed12.PlaceFragmentAdapter
import app.graphql3.CurrentPageDeleteLocationMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWithFragmentAdapter5 : Resolver<CurrentPageDeleteLocationMutation.Currentpage_delete_location> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageDeleteLocationMutation.Currentpage_delete_location {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first pass has consumed the names, and rewinding returns the reader to the object's
    // start so the fragment is read in full.
    reader.rewind()
    val locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)

    // The check follows the fragment read, so an object without __typename still passes through
    // PlaceFragmentAdapter before it is reported.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")

    return CurrentPageDeleteLocationMutation.Currentpage_delete_location(
        __typename = typename!!,
        locationFragment = locationFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPageDeleteLocationMutation.Currentpage_delete_location) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No name comes before this call, so the fragment's fields are written into the same object as
    // __typename.
    PlaceFragmentAdapter.accept(writer, customScalarAdapters, value.locationFragment)
  }
}
