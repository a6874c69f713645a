/*
 * Converts a SeriesesQuery.Range page between JSON and its model, with each entry of "data"
 * handled by SeriesesNodeAdapter. resolve collects both keys in one pass and requires only "data".
 * accept writes "before" and then "data".
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.SeriesesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Parses a SeriesesQuery.Range page. "before" is an optional cursor, and "data" is a required list.
 */
internal object CursorPageAdapter5 : Resolver<SeriesesQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesesQuery.Range {
    var _before: String? = null
    var _data: List<SeriesesQuery.Data1>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // before has no presence check, so a page with no "before" key is built with before left
        // null.
        0 -> _before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> _data = Adapters.list(Adapters.obj(SeriesesNodeAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val before = _before
    val data = _data
    // A "data" key holding an empty array gives an empty list and passes this check; an object
    // with no "data" key reaches CoroutineFailures.fail.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return SeriesesQuery.Range(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesesQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    // This uses the same list adapter as resolve, so a page written here can be read back by this
    // adapter.
    Adapters.list(Adapters.obj(SeriesesNodeAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }
}
