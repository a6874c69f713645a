/*
 * Writes the FollowTopicSaveMutation variables: topicId as a string, then action through
 * ActionEnumAdapter.encode. Both are always written, in that order, with no optional handling.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FollowTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object TopicActionVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: FollowTopicSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("topicId")
    StringAdapter.accept(writer, customScalarAdapters, value.topicId)

    writer.name("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }
}
