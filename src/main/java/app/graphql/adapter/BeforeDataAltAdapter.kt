/*
 * Maps the FeedArticleEngagedQuery Range object to and from JSON: an optional "before" string and
 * a required "data" list whose elements go through TypenameFragmentAdapter14.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.list
import app.coroutine.context.obj
import app.graphql3.FeedArticleEngagedQuery.Range
import app.graphql3.FeedArticleEngagedQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAltAdapter : Resolver<Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Range {
    var before: String? = null
    var `data`: List<Data1>? = null
    // Example: {"data":[],"before":null} gives before null and data an empty list. An empty list
    // is not null, so it passes the check below. Keys may come in any order, since each one is
    // matched by its index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> `data` = list(obj(TypenameFragmentAdapter14, true))
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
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
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, `value`.before)
    writer.name("data")
    // The list adapter is built the same way as in resolve, so written elements have the shape
    // that resolve reads back.
    list(obj(TypenameFragmentAdapter14, true))
        .accept(writer, customScalarAdapters, `value`.data)
  }
}
