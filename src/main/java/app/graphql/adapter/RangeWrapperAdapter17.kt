/*
 * Maps the Feed of the question feed, a wrapper with one required range key; AltCursorPageAdapter
 * handles the inner page in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedQuestionQuery.Feed
import app.graphql3.FeedQuestionQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RangeWrapperAdapter17 : Resolver<Feed> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
    var range: Range? = null
    // Index 0 stores the parsed Range; any other selectName result stops reading keys.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.typed(AltCursorPageAdapter).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing range key ends in CoroutineFailures.fail instead of producing a Feed.
    return Feed(
      range = range ?: CoroutineFailures.fail(reader, "range"))
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Feed,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Feed,
  ) {
    // writeValue always writes the range key, because Feed cannot hold a null range.
    writer.name("range")
    Adapters.typed(AltCursorPageAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
