/*
 * Maps the data root of TopicQuestionsQuery to and from JSON as an object with one optional topic
 * key, whose contents QuestionsAdapter handles through nullable and wrap on both the write and
 * read paths.
 */
package app.graphql.adapter

import app.coroutine.context.wrap
import app.coroutine.context.nullable

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicQuestionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DcTopicAdapter : Resolver<TopicQuestionsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("topic")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicQuestionsQuery.Data,
  ) {
    writer.name("topic")
    // The topic key is written whatever value.topic holds, null included, and the nullable wrapper
    // receives the value as is.
    nullable(wrap(QuestionsAdapter)).accept(writer, customScalarAdapters, value.topic)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicQuestionsQuery.Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicQuestionsQuery.Data {
    // No check follows the loop, so a missing or null topic leaves this field null instead of
    // failing, and an empty object yields Data with topic null.
    var topic: TopicQuestionsQuery.Topic2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> topic = nullable(wrap(QuestionsAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopicQuestionsQuery.Data(
      topic = topic
    )
  }
}
