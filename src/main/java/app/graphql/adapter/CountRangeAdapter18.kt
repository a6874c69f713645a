package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.SeriesesQuery
import r4.JsonReader
import r4.JsonWriter

/**
 * Reads and writes a connection whose count is required and whose range is optional.
 */
internal object CountRangeAdapter18 : Resolver<SeriesesQuery.SeriesesConnection> {
  private val RESPONSE_NAMES = listOf("count", "range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesesQuery.SeriesesConnection {
    var count: Int? = null
    var range: SeriesesQuery.SeriesRange? = null
    while (true) {
      // Each index is a position in RESPONSE_NAMES, so the list order and the branch numbers must
      // change together. Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = Adapters.nullable(Adapters.list(CursorPageAdapter5)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing count fails through missingType. A missing range stays null.
    return SeriesesQuery.SeriesesConnection(
        count = count ?: CoroutineFailures.missingType(reader, "count"),
        range = range
    )
  }

  override fun writeType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesesQuery.SeriesesConnection) {
    writer.name("count")
    Adapters.IntAdapter.writeType(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.nullable(Adapters.list(CursorPageAdapter5)).writeType(writer, customScalarAdapters, value.range)
  }
}
