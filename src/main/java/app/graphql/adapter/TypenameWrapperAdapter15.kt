/*
 * Reads and writes a user feed DataItem made of its "__typename" plus a feed item fragment taken
 * from the same object. The a method reads __typename, rewinds the reader and hands it to
 * FeedItemAdapter42.resolve, while b writes __typename and then calls FeedItemAdapter42.write with
 * the same writer.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.graphql2.UserFeedQuery.DataItem

internal object TypenameWrapperAdapter15 : n4.a_2<DataItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      DataItem {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader so the fragment adapter reads the same object.
    reader.m()
    val feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)
    
    // Only __typename has a fallback here; the fragment is used exactly as resolved.
    return DataItem(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      feedItemFragment = feedItemFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: DataItem
  ) {
    with(writer) {
      p0("__typename")
      n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
      FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
    }
  }
}
