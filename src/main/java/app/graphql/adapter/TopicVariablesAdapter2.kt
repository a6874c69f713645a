/*
 * Serializes the TopicLogsQuery variables in a fixed order: topicId, an optional beforeId, limit,
 * and two profile photo size keys.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.IdAdapter
import app.coroutine.context.Adapters.IntAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.TopicLogsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object TopicVariablesAdapter2 {
  fun write(
    writer: JsonWriter,
    value: TopicLogsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("topicId")
    StringAdapter.accept(writer, customScalarAdapters, value.topicId)

    // beforeId is the only optional here. It is written, name and all, only when it is
    // Optional2.Present. limit below is a plain required Int that IntAdapter writes every time.
    if (value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.optional(IdAdapter).write(writer, customScalarAdapters, value.beforeId)
    }
    writer.name("limit")
    IntAdapter.accept(writer, customScalarAdapters, value.limit)

    // Both size keys go through KeyScalarAdapter.writeValue.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
