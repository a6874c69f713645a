/*
 * Acts as the top-level Data adapter for SelbeZoQuery; its only field, "feed", is parsed and
 * written through RangeContainerAdapter wrapped by Adapters.obj. resolve loops over the object's
 * keys, keeps the last "feed" it sees, and passes a missing one to CoroutineFailures.fail. accept
 * forwards to write, which emits the key and delegates the value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SelbeZoQuery.Data
import app.graphql3.SelbeZoQuery.Feed
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedAdapter3 : Resolver<Data> {
  private val responseNames = listOf("feed")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var feed: Feed? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> feed = Adapters.obj(RangeContainerAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // feed is required, even though it is declared nullable for the loop.
    if (feed == null) {
        CoroutineFailures.fail(reader, "feed")
    }
    return Data(
      feed = feed
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("feed")
    Adapters.obj(RangeContainerAdapter).accept(writer, customScalarAdapters, value.feed)
  }
}
