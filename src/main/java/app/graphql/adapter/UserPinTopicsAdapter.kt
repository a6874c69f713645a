/*
 * Converts the data root of UserTopicFollowingsWithPinTopicsQuery to and from JSON with two
 * optional keys: user, handled by TopicFollowingsAdapter, and pin_topics, handled by
 * CountRangeAdapter2, each through nullable and wrap. Neither key is required on reading, and both
 * are always written, null values included.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.wrap
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserPinTopicsAdapter : Resolver<UserTopicFollowingsWithPinTopicsQuery.Data> {
  /**
   * Index 0 is user and 1 is pin_topics. The local for the second is named pinTopics, while the
   * Data property keeps the spelling pin_topics.
   */
  private val RESPONSE_NAMES: List<String> = listOf("user", "pin_topics")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserTopicFollowingsWithPinTopicsQuery.Data,
  ) {
    writer.name("user")
    nullable(wrap(TopicFollowingsAdapter)).accept(writer, customScalarAdapters, value.user)

    writer.name("pin_topics")
    nullable(wrap(CountRangeAdapter2)).accept(writer, customScalarAdapters, value.pin_topics)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserTopicFollowingsWithPinTopicsQuery.Data,
  ) {
    writeValue(writer, customScalarAdapters,
        value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserTopicFollowingsWithPinTopicsQuery.Data {
    var user: UserTopicFollowingsWithPinTopicsQuery.User? = null
    var pinTopics: UserTopicFollowingsWithPinTopicsQuery.PinTopics? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = nullable(wrap(TopicFollowingsAdapter)).resolve(reader, customScalarAdapters)
        1 -> pinTopics = nullable(wrap(CountRangeAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no checks after the loop, either field may be null. For example, when the response
    // holds only user, pin_topics is null in the result.
    return UserTopicFollowingsWithPinTopicsQuery.Data(
      user = user,
      pin_topics = pinTopics
    )
  }
}
