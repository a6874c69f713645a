/*
 * Converts a ShareSeriesQuery.Range page between JSON and its model, with each "data" entry going
 * through TypedNodeAdapter6. resolve fills both fields in one pass over the object's keys, then
 * requires "data" but not "before". accept writes them back in the same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareSeriesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Has the same page shape as the series list: an optional "before" cursor and a required "data"
 * list of Data1 entries.
 */
internal object TimelinePageAdapter : Resolver<Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var _before: String? = null
    var _data: List<app.graphql3.ShareSeriesQuery.Data1>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // before has no presence check, so a page with no "before" key is built with before set to
        // null.
        0 -> _before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Items are non-null, as the query's Range declares them.
        1 -> _data = Adapters.list(Adapters.obj(TypedNodeAdapter6, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val before = _before
    val data = _data
    // An empty "data" array still passes this check; only a page without the "data" key hands the
    // reader to CoroutineFailures.
    if (data == null) {
      CoroutineFailures(reader, "data")
    }

    return Range(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    // This uses the same list adapter as resolve, so a page written here reads back with this
    // adapter.
    Adapters.list(Adapters.obj(TypedNodeAdapter6, true)).accept(writer, customScalarAdapters, value.data)
  }
}
