package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicLogsQuery.Topic2
import app.graphql3.TopicLogsQuery.TopicLogsData
import app.json.JsonReader
import app.json.JsonWriter

internal object TopicAdapter3 : Resolver<TopicLogsData> {
  private val RESPONSE_NAMES = listOf("topic")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLogsData {
    var _topic: Topic2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // topic is read through nullable(LogsAdapter).notNull(), and no CoroutineFailures check
        // follows.
        0 -> _topic = Adapters.nullable(LogsAdapter).notNull().resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the topic key never appears, topic is still null when TopicLogsData is built.
    val topic = _topic

    return TopicLogsData(
      topic = topic
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLogsData) {
    writer.name("topic")
    Adapters.nullable(LogsAdapter).notNull().accept(writer, customScalarAdapters, value.topic)
  }
}
