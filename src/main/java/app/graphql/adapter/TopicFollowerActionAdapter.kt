/*
 * Converts the result of the follow-topic save mutation, a topic, a follower and a follow action,
 * between JSON and Kotlin. fromJson fills the three fields in whatever order they arrive, each
 * through its own adapter. toJson writes them back in the fixed order topic, follower, action,
 * using the same adapters.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.FollowTopicSaveMutation
import app.schema.FollowAction
import r4.JsonReader
import r4.JsonWriter

object TopicFollowerActionAdapter : Adapter<FollowTopicSaveMutation.Follow_topic_save> {
  private val RESPONSE_NAMES = listOf<String>(
    "topic",
    "follower",
    "action"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FollowTopicSaveMutation.Follow_topic_save {
    var topic: FollowTopicSaveMutation.Topic? = null
    var follower: FollowTopicSaveMutation.Follower? = null
    var action: FollowAction? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> topic = Adapters.obj(UserProfileAdapter2).fromJson(reader, customScalarAdapters)
        // follower goes through Adapters.obj with the extra true argument on both read and write,
        // while topic does not; the two sides must keep matching.
        1 -> follower = Adapters.obj(TypenameFragmentAdapter21, true).fromJson(reader,
            customScalarAdapters)
        2 -> action = ActionEnumAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required; whichever is found missing first, checked in the order topic,
    // follower, action, is reported via missingField.
    return FollowTopicSaveMutation.Follow_topic_save(
      topic = topic ?: missingField(reader, "topic"),
      follower = follower ?: missingField(reader, "follower"),
      action = action ?: missingField(reader, "action")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowTopicSaveMutation.Follow_topic_save
  ) {
    writer.run {
      name("topic")
      Adapters.obj(UserProfileAdapter2).toJson(writer, customScalarAdapters, value.topic)
      name("follower")
      Adapters.obj(TypenameFragmentAdapter21, true).toJson(writer, customScalarAdapters,
          value.follower)
      name("action")
      ActionEnumAdapter.toJson(writer, customScalarAdapters, value.action)
    }
  }
}
