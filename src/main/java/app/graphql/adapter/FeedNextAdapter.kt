/*
 * Converts FeedNextQuery's response data, a single "feed_next" object, to and from FeedNextData.
 * The JSON key is snake_case while the Kotlin property is feedNext, so the key string appears in
 * responseNames, in the fail call and in write; changing one without the others breaks matching or
 * output. RangeHolderAdapter4 handles the nested object in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedNextQuery.FeedNextContainer
import app.graphql3.FeedNextQuery.FeedNextData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedNextAdapter : Resolver<FeedNextData> {
  private val responseNames = listOf("feed_next")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedNextData {
    var feedNext: FeedNextContainer? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> feedNext = Adapters.obj(RangeHolderAdapter4).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response lacking "feed_next" reaches fail with that JSON name, not the property name.
    if (feedNext == null) {
        CoroutineFailures.fail(reader, "feed_next")
    }
    return FeedNextData(
      feedNext = feedNext
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedNextData) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedNextData) {
    writer.name("feed_next")
    Adapters.obj(RangeHolderAdapter4).accept(writer, customScalarAdapters, value.feedNext)
  }
}
