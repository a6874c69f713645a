/*
 * Converts the data root of TopicArticlesQuery to and from JSON as an object with one optional
 * topic key, whose value IdArticlesAdapter handles through Adapters.wrap inside nullable.
 */
package app.graphql.adapter

import app.coroutine.context.nullable
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object XbTopicAdapter : Resolver<TopicArticlesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("topic")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicArticlesQuery.Data,
  ) {
    writer.name("topic")
    // The topic key is written for every value, null topics included.
    nullable(Adapters.wrap(IdArticlesAdapter)).accept(writer, customScalarAdapters, value.topic)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicArticlesQuery.Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicArticlesQuery.Data {
    // This stays null if the key is absent or resolves to null. Nothing after the loop rejects
    // that, so an empty object gives Data with topic null.
    var topic: TopicArticlesQuery.Topic2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> topic = nullable(Adapters.wrap(IdArticlesAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopicArticlesQuery.Data(
      topic = topic
    )
  }
}
