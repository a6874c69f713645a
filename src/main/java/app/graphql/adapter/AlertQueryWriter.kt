/*
 * Serialises the variables of QuestionSubscribesQuery as bare name/value pairs in a fixed order:
 * limit, then beforeId when present, then userId and loadAlertUnacknowledgedCount.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionSubscribesQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object AlertQueryWriter {
  fun write(writer: JsonWriter, value: QuestionSubscribesQuery, customScalarAdapters: CustomScalarAdapters, ignorePropertyAdapters: Boolean) {
    writer.name("limit")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.limit)
  
    // beforeId is written only when it passes this type check. Otherwise neither its name nor a
    // value is emitted, so the key is left out of the output rather than written as null.
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.name("beforeId")
      n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, value.beforeId)
    }
    writer.name("userId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.userId)

    writer.name("loadAlertUnacknowledgedCount")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.loadAlertUnacknowledgedCount)
  }
}
