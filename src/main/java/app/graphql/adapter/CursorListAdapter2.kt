/*
 * Reads and writes one page of SearchQuery results: an optional before cursor and a required list
 * of items. TypenameFragmentAdapter11 decodes and encodes each item.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CursorListAdapter2 : Resolver<SearchQuery.Range> {
  val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchQuery.Range {
    var before: String? = null
    var `data`: List<SearchQuery.Data1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A before that is JSON null or missing leaves the Range's before null.
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // The list adapter applies the item adapter to each element in order. An empty array gives
        // an empty list, which still counts as present.
        1 -> `data` = Adapters.list(Adapters.obj(TypenameFragmentAdapter11,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a data key that never arrived reaches the fail call; an empty list passes through
    // unchanged.
    return SearchQuery.Range(
      before = before,
      `data` = `data` ?: CoroutineFailures.fail(reader, "data")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      SearchQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameFragmentAdapter11,
        true)).accept(writer, customScalarAdapters, value.`data`)
  }
}
