/*
 * Converts the Payments object of PaymentsPendingQuery between JSON and its model. Its sole field,
 * range, is required and is read and written through DataAdapter3. The adapter follows the same
 * shape as the BusinessQuery payments adapter but works with this query's types and its own nested
 * adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentsPendingQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object PaymentItemAdapter : Resolver<PaymentsPendingQuery.Payments> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentsPendingQuery.Payments) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentsPendingQuery.Payments {
    var range: PaymentsPendingQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(DataAdapter3).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    // range is still null here only when no range key was selected. The field name given to
    // CoroutineFailures.fail matches the JSON key.
    if(range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return PaymentsPendingQuery.Payments(
        range = range
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentsPendingQuery.Payments) {
    writer.name("range")
    Adapters.obj(DataAdapter3).accept(writer, customScalarAdapters, value.range)
  }
}
