/*
 * Reads and writes RecentAndPopularTopicsQuery.FeedItemTopicData for a caller that passes the
 * typename in, which a __typename in the stream overrides. After the loop, reader.m() is called
 * and IdStatTargetTopicAdapter.resolve builds onFeedItemTopic. write emits __typename and then
 * passes the writer to IdStatTargetTopicAdapter.b.
 */
package app.graphql.adapter

import app.graphql3.RecentAndPopularTopicsQuery
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object TypenameNodeAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public fun read(
    reader: f_2,
    customScalarAdapters: a0_2,
    typename: String,
  ): RecentAndPopularTopicsQuery.FeedItemTopicData {
    var resolvedTypename: String? = typename
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> resolvedTypename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val onFeedItemTopic = IdStatTargetTopicAdapter.resolve(reader, customScalarAdapters)
    // resolvedTypename starts non-null, so the n4.f_2.a fallback is reached only when the stream's
    // __typename was read back as null.
    return RecentAndPopularTopicsQuery.FeedItemTopicData(
      __typename = resolvedTypename ?: n4.f_2.a(reader, "__typename"),
      onFeedItemTopic = onFeedItemTopic
    )
  }

  public fun write(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: RecentAndPopularTopicsQuery.FeedItemTopicData,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    IdStatTargetTopicAdapter.b(writer, customScalarAdapters, value.onFeedItemTopic)
  }
}
