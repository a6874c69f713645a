/*
 * Converts the data payload of PaymentsPendingQuery, a single required payments object delegated
 * to PaymentItemAdapter, between JSON and Kotlin.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentsPendingQuery
import r4.JsonReader
import r4.JsonWriter

object PaymentsAdapter : Resolver<PaymentsPendingQuery.Data> {
  private val PAYMENTS_KEYS = listOf("payments")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PaymentsPendingQuery.Data {
    var payments: PaymentsPendingQuery.Payments? = null
    while (true) {
      when (reader.selectName(PAYMENTS_KEYS)) {
        // Each payments key is read in full by PaymentItemAdapter. If the key repeats, the later
        // object replaces the earlier one.
        0 -> payments = Adapters.obj(PaymentItemAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing payments key is reported through CoroutineFailures.fail, using the same name that
    // the write path emits.
    if (payments == null) CoroutineFailures.fail(reader, "payments")

    return PaymentsPendingQuery.Data(payments = payments)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentsPendingQuery.Data
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentsPendingQuery.Data) {
    writer.name("payments")
    Adapters.obj(PaymentItemAdapter).accept(writer, customScalarAdapters, value.payments)
  }
}
