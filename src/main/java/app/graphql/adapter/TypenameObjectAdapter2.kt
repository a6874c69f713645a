/*
 * Converts FeedLocationQuery.DataItem, made of a __typename and a FeedQueryData fragment. The a
 * method reads __typename, calls reader.m(), and passes the reader to FeedItemAdapter42.resolve
 * for the fragment. The b method writes __typename first and then has FeedItemAdapter42.write add
 * the fragment fields.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.feed12.FeedQueryData
import app.graphql2.FeedLocationQuery

internal object TypenameObjectAdapter2 : n4.a_2<FeedLocationQuery.DataItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedLocationQuery.DataItem {
    var typename: String? = null
    var feedItemFragment: FeedQueryData? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m()

    feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)

    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return FeedLocationQuery.DataItem(typename, feedItemFragment)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedLocationQuery.DataItem) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so FeedItemAdapter42.write receives the writer right
    // after the typename value.
    FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
  }
}
