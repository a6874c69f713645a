/*
 * Maps FeedRelateQuery.PreviewItem to and from JSON as a __typename plus a fragment read and
 * written by FeedItemAdapter42. resolve scans for __typename, rewinds the reader, and passes the
 * same object to FeedItemAdapter42.resolve. write emits __typename and then the fragment's fields
 * with no key between them, so both share one JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.graphql3.FeedRelateQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
object TypenameWithMetaAdapter2 : Resolver<FeedRelateQuery.PreviewItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : FeedRelateQuery.PreviewItem {
    var typename : String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.rewind()
    val feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)
    // This check runs after the fragment parse, so a missing __typename is only reported once
    // FeedItemAdapter42 has read the object.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return FeedRelateQuery.PreviewItem(
      __typename = typename as String,
      feedItemFragment = feedItemFragment
    )
  }

  override fun accept(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : FeedRelateQuery.PreviewItem) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : FeedRelateQuery.PreviewItem) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
  }
}
