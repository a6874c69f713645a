package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.QuestionSubscribesQuery
import json.JsonWriter

internal object AlertQueryWriter {
  fun write(writer: JsonWriter, value: QuestionSubscribesQuery, customScalarAdapters: CustomScalarAdapters, ignorePropertyAdapters: Boolean) {
    writer.name("limit")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.limit)
  
    // limit, userId and loadAlertUnacknowledgedCount are always written. beforeId is written only
    // when Present, so an absent value leaves the key out.
    if (value.beforeId is Optional2.Present) {
      writer.name("beforeId")
      Adapters.optional(Adapters.stringScalar).write(writer, customScalarAdapters, value.beforeId)
    }
    writer.name("userId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.userId)

    writer.name("loadAlertUnacknowledgedCount")
    Adapters.booleanAdapter.write(writer, customScalarAdapters, value.loadAlertUnacknowledgedCount)
  }
}
