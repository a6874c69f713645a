/*
 * Converts TopicLogsQuery.Logs between JSON and objects, with BeforeDataAdapter29 handling the
 * required "range" object on both sides.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicLogsQuery
import r4.JsonReader
import r4.JsonWriter

internal object SimpleRangeAdapter : Resolver<TopicLogsQuery.Logs> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLogsQuery.Logs {
    var range: TopicLogsQuery.Range? = null
    while (true) {
      // Index 0 stands for "range", and the loop ends on the first answer that is not 0.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(BeforeDataAdapter29).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "range" key is sent to CoroutineFailures.missingType under that name, so Logs is
    // only built with a range.
    return TopicLogsQuery.Logs(
        range = range ?: CoroutineFailures.missingType(reader, "range")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLogsQuery.Logs) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter29).accept(writer, customScalarAdapters, value.range)
  }
}
