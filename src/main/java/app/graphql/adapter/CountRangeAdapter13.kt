/*
 * Reads and writes TopicFeedQuery.FeedPage, an object with an integer "count" and a nested "range"
 * that BeforeDataAdapter21 handles. resolve collects both keys in any order, checks that each is
 * present, and builds the page. write outputs "count" before "range".
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.TopicFeedQuery.FeedPage
import app.graphql2.TopicFeedQuery.FeedRange
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter13 : Resolver<FeedPage> {
  private val responseNames = listOf("count", "range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedPage {
    var count: Int? = null
    var range: FeedRange? = null
    // For {"count": 3, "range": {...}}, selectName returns 0, then 1, then a non-matching result,
    // which gives count 3 and the parsed range.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = Adapters.obj(BeforeDataAdapter21).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, and the count check runs before the range check.
    if (count == null) {
        CoroutineFailures.fail(reader, "count")
    }
    if (range == null) {
        CoroutineFailures.fail(reader, "range")
    }
    return FeedPage(
      count = count,
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedPage) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedPage) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.obj(BeforeDataAdapter21).accept(writer, customScalarAdapters, value.range)
  }
}
