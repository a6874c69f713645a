/*
 * Reads and writes LocationSectionHeaderQuery.Range1, an object that holds only a data list.
 * resolve loops over field names until selectName stops matching, then requires data. encode
 * writes data back through the same list adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationSectionHeaderQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DataListAdapter13 : Resolver<LocationSectionHeaderQuery.Range1> {
  private val RESPONSE_NAMES = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSectionHeaderQuery.Range1 {
    var data: List<LocationSectionHeaderQuery.Data2?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element passes through nullable around obj(TypedFragmentAdapter5, true), and the
        // list type is List<Data2?>, so entries themselves may be null; only the list as a whole
        // is checked for presence.
        0 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypedFragmentAdapter5, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return LocationSectionHeaderQuery.Range1(
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSectionHeaderQuery.Range1) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSectionHeaderQuery.Range1) {
    writer.name("data")
    // This must mirror the adapter chain built in resolve, element wrapping included.
    Adapters.list(Adapters.nullable(Adapters.obj(TypedFragmentAdapter5, true))).accept(writer, customScalarAdapters, value.data)
  }
}
