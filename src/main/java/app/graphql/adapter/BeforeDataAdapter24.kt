/*
 * Reads and writes the DraftArticlesQuery Range object, which has an optional "before" string and
 * a required "data" list. Each list element goes through TypenameUpdatedTimeAdapter, wrapped first
 * by obj and then by list.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.list
import app.coroutine.context.obj
import app.graphql3.DraftArticlesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter24 : Resolver<Range> {
  /**
   * Indices follow this order: 0 is "before" and 1 is "data". Reordering the list means reordering
   * the when branches to match.
   */
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var before: String? = null
    var `data`: List<app.graphql3.DraftArticlesQuery.Data1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> `data` = list(obj(TypenameUpdatedTimeAdapter, true))
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only "data" is checked. A missing "before" stays null and is passed on as is, while a
    // missing "data" is reported by name.
    if (`data` == null) CoroutineFailures.fail(reader, "data")
    return Range(
      before = before,
      `data` = `data`
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range,
  ) {
    // Fields are written in a fixed order, and no beginObject or endObject is called here, so the
    // caller must already have an object open.
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, `value`.before)
    writer.name("data")
    list(obj(TypenameUpdatedTimeAdapter, true))
        .accept(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (`value`.data as List<app.graphql3.DraftArticlesQuery.Data1>))
  }
}
