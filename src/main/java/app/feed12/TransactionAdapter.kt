/*
 * Reads and writes a PromptPay payment entry made of a transaction id, a value string and an
 * expiry time. The two strings use the built-in string adapter, while "expired_time" is converted
 * to and from Calendar by whatever adapter customScalarAdapters holds for DateType. The date
 * format therefore depends on what is registered there.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

object TransactionAdapter : Resolver<PaymentFragment.Promptpay> {
  private val fieldNames = listOf("txnId", "value", "expired_time")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Promptpay {
    var txnId: String? = null
    // Here value is the payment string. In accept, value is the whole Promptpay and value.value is
    // this string.
    var value: String? = null
    var expired_time: Calendar? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> txnId = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> value = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // The adapter is looked up by DateType.type, the same key that accept uses, so reading and
        // writing go through one registered adapter.
        2 -> expired_time = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // All three keys are required. They are checked in this order, and the first missing one fails
    // with its JSON name, so "expired_time" rather than expired_time.
    if (txnId == null) CoroutineFailures.fail(reader, "txnId")

    if (value == null) CoroutineFailures.fail(reader, "value")

    if (expired_time == null) CoroutineFailures.fail(reader, "expired_time")

    return PaymentFragment.Promptpay(
      txnId = txnId,
      value = value,
      expired_time = expired_time
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentFragment.Promptpay,
  ) {
    // Keys are written in the order txnId, value, expired_time, which matches fieldNames.
    writer.name("txnId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.txnId)

    writer.name("value")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.value)

    writer.name("expired_time")
    // The Calendar is written by the same registered adapter that read it.
    customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.expired_time)
  }
}
