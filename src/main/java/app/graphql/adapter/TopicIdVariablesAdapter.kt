/*
 * Writes the single topicId variable of a RecentTopicSaveMutation, taken through getTopicId, under
 * the name topicId.
 */
package app.graphql.adapter

import app.graphql3.RecentTopicSaveMutation

object TopicIdVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: RecentTopicSaveMutation,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean,
  ) {
    writer.p0("topicId")
    n4.b_2.a.b(writer, customScalarAdapters, value.getTopicId())
  }
}
