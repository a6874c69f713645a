/*
 * Converts FeedQuestionQuery.FeedItem using the same FeedItemAdapter42 as TypenameProfileAdapter.
 * Method a takes __typename, calls reader.m() and reads feedItemFragment from that reader. Method
 * write emits __typename and then the fragment through FeedItemAdapter42.write with no name of its
 * own; b forwards to write.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.graphql3.FeedQuestionQuery

object TypenameSummaryAdapter2 : n4.a_2<FeedQuestionQuery.FeedItem> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQuestionQuery.FeedItem {
    var typename: String? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val feedItemFragment = FeedItemAdapter42.a(reader, customScalarAdapters)
    // If __typename was never read, n4.f_2.a(reader, "__typename") supplies it, after the fragment
    // read.
    return FeedQuestionQuery.FeedItem(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      feedItemFragment = feedItemFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedQuestionQuery.FeedItem
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedQuestionQuery.FeedItem
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
  }
}
