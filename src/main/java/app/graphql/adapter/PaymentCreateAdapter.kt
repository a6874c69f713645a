/*
 * Converts the data payload of PaymentCreateMutation between JSON and Kotlin. Its one required
 * payment_create object is read and written by TypenameFragmentAdapter6, wrapped in Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentCreateMutation
import r4.JsonReader
import r4.JsonWriter

object PaymentCreateAdapter : Resolver<PaymentCreateMutation.Data> {
  private val PAYMENT_CREATE_KEYS = listOf("payment_create")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PaymentCreateMutation.Data {
    var paymentCreate: PaymentCreateMutation.PaymentCreate? = null
    while (true) {
      when (reader.selectName(PAYMENT_CREATE_KEYS)) {
        // Unlike the article mutations, this field has no nullable wrapper. A repeated
        // payment_create key replaces the earlier object.
        0 -> paymentCreate = Adapters.obj(TypenameFragmentAdapter6, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is absent, the failure is reported under the JSON name payment_create, which is
    // also the Kotlin property name in Data.
    if (paymentCreate == null) CoroutineFailures.fail(reader, "payment_create")
    return PaymentCreateMutation.Data(payment_create = paymentCreate)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentCreateMutation.Data) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PaymentCreateMutation.Data) {
    // The key written here is the same one resolve looks for, so the output of write can be read
    // back by resolve.
    writer.name("payment_create")
    Adapters.obj(TypenameFragmentAdapter6, true).accept(writer, customScalarAdapters,
        value.payment_create)
  }
}
