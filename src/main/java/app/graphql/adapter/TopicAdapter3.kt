package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicLogsQuery.Topic
import app.graphql3.TopicLogsQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TopicAdapter3 : Resolver<Data> {
  private val RESPONSE_NAMES = listOf("topic")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _topic: Topic? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // topic is read through nullable(obj(LogsAdapter)), and no CoroutineFailures check
        // follows.
        0 -> _topic = Adapters.nullable(Adapters.obj(LogsAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the topic key never appears, topic is still null when Data is built.
    val topic = _topic

    return Data(
      topic = topic
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("topic")
    Adapters.nullable(Adapters.obj(LogsAdapter)).accept(writer, customScalarAdapters, value.topic)
  }
}
