/*
 * Converts between reader/writer values and TopicFeedQuery.TopicData2, whose only field, topic, is
 * handled by FeedAdapter4 inside the n4.b_2.d and n4.b_2.b wrappers.
 */
package app.graphql.adapter

import app.graphql2.TopicFeedQuery.TopicData2
import app.graphql2.TopicFeedQuery.TopicNode

object TopicAdapter2 : n4.a_2<TopicData2> {
  private val RESPONSE_NAMES = listOf("topic")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      TopicData2 {
    var topic: TopicNode? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> topic = n4.b_2.b(n4.b_2.d(FeedAdapter4, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No fallback applies, so topic stays null when the response has no "topic" field.
    return TopicData2(
      topic = topic
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: TopicData2
  ) {
    writer.p0("topic")
    n4.b_2.b(n4.b_2.d(FeedAdapter4, false, 1, null)).b(writer, customScalarAdapters,
        value.topic)
  }
}
