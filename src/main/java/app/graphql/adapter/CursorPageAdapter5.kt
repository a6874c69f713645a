package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.SeriesListQuery.SeriesRange
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Parses a SeriesRange page. "before" is an optional cursor, and "data" is a required list whose
 * entries may each be null.
 */
internal object CursorPageAdapter5 : Resolver<SeriesRange> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesRange {
    var _before: String? = null
    var _data: List<SeriesRange.Datum>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // withNullability(..., true) lets single entries be null, so a page can hold gaps. Only a
        // missing list is reported.
        1 -> _data = Adapters.list(Adapters.withNullability(TypenameWithHiAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val before = _before
    val data = _data
    // before may stay null with no check. An absent data list goes to CoroutineFailures under
    // "data".
    if (data == null) {
      CoroutineFailures(reader, "data")
    }

    return SeriesRange(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesRange) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    Adapters.list(Adapters.withNullability(TypenameWithHiAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }
}
