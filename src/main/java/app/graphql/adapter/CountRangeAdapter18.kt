/*
 * Converts SeriesesQuery.Serieses between JSON and objects, where "count" is a required Int and
 * "range" is an optional object handled by CursorPageAdapter5. resolve collects both keys in any
 * order, and accept writes both in list order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.SeriesesQuery
import r4.JsonReader
import r4.JsonWriter

internal object CountRangeAdapter18 : Resolver<SeriesesQuery.Serieses> {
  private val RESPONSE_NAMES = listOf("count", "range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesesQuery.Serieses {
    var count: Int? = null
    var range: SeriesesQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        // The object adapter is wrapped in Adapters.nullable because range may be absent from the
        // result.
        1 -> range = Adapters.nullable(Adapters.obj(CursorPageAdapter5)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only count is checked: {"count":3} yields Serieses(count = 3, range = null), while
    // {"range":null} goes to CoroutineFailures.missingType for "count".
    return SeriesesQuery.Serieses(
        count = count ?: CoroutineFailures.missingType(reader, "count"),
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesesQuery.Serieses) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    // range is written even when it is null, so the output always has this key.
    writer.name("range")
    Adapters.nullable(Adapters.obj(CursorPageAdapter5)).accept(writer, customScalarAdapters, value.range)
  }
}
