/*
 * Translates PaymentsPendingQuery.Range to and from JSON. Its single data key holds an array whose
 * elements are handled by ActorAdapter, composed through Adapters.list and Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentsPendingQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataAdapter3 : Resolver<PaymentsPendingQuery.Range> {
  private val RESPONSE_NAMES = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentsPendingQuery.Range {
    var data: List<PaymentsPendingQuery.Data1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The element adapter is wrapped in Adapters.list, so the value is read as an array of
            // ActorAdapter objects. A repeated data key replaces the whole list rather than
            // appending to it.
            data = Adapters.list(Adapters.obj(ActorAdapter, true)).resolve(reader,
                customScalarAdapters)
          }

        else -> break
      }
    }
    // A missing data key leaves data null, so CoroutineFailures.fail receives "data" instead of
    // the model being built.
    return PaymentsPendingQuery.Range(
            data = data ?: CoroutineFailures.fail(reader, "data")
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentsPendingQuery.Range
  ) {
    // Writing uses the same composed adapter as reading, so the output has the shape resolve
    // expects.
    writer.name("data")
    Adapters.list(Adapters.obj(ActorAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }
}
