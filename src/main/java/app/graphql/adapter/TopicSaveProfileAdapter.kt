/*
 * Reads and writes the top-level Data of TopicSaveProfileMutation, whose only key is
 * topic_save_profile. resolve loops over field names until selectName returns anything but 0, then
 * reports a missing value through reader.fail. writeValue writes the key and hands the value to
 * the same Adapters.withNullability wrapper around TypenameNestedAdapter2.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.graphql2.TopicSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicSaveProfileAdapter : Resolver<TopicSaveProfileMutation.Data> {

  /**
   * The response key is snake_case, while the Kotlin property is topicSaveProfile.
   */
  private val RESPONSE_NAMES = listOf("topic_save_profile")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicSaveProfileMutation.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicSaveProfileMutation.Data {
    var topicSaveProfile: TopicSaveProfileMutation.Topic_save_profile? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> topicSaveProfile = Adapters.withNullability(TypenameNestedAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (topicSaveProfile == null) reader.fail("topic_save_profile")
    return TopicSaveProfileMutation.Data(topicSaveProfile)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicSaveProfileMutation.Data) {
    writer.name("topic_save_profile")
    Adapters.withNullability(TypenameNestedAdapter2, true).accept(writer, customScalarAdapters, value.topicSaveProfile)
  }
}
