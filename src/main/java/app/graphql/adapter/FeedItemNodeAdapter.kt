/*
 * Reads and writes FeedItemNodeQuery.FeedItemNode, a node made of its __typename plus a fragment
 * handled by FeedItemAdapter42. resolve first scans for __typename, rewinds the reader, and then
 * lets the fragment adapter read from the same reader. write emits __typename and then hands the
 * same writer to the fragment adapter, so the fragment's keys follow __typename in the same
 * output.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.graphql3.FeedItemNodeQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object FeedItemNodeAdapter : Resolver<FeedItemNodeQuery.FeedItemNode> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemNodeQuery.FeedItemNode) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemNodeQuery.FeedItemNode {
    var typename: String? = null
    
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep the rewind between the typename scan and the fragment read, because both draw on one
    // reader. The fragment is resolved even when __typename was missing, since that check comes
    // afterwards.
    reader.rewind()
    val feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)


    if(typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return FeedItemNodeQuery.FeedItemNode(
        typename = typename,
        feedItemFragment = feedItemFragment
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemNodeQuery.FeedItemNode) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name call precedes this line. The fragment adapter writes its own keys directly after the
    // __typename pair.
    FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)

  }
}
