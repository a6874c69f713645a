/*
 * Reads and writes PaymentCreateMutation.PaymentCreate as its __typename plus a payment fragment
 * handled by BalanceAdapter. resolve scans for __typename, rewinds, and then lets BalanceAdapter
 * read the same reader. write emits __typename and passes the writer to BalanceAdapter.toJson. The
 * model's field is named paymentFragment while the local that holds it is called balanceFragment;
 * both refer to the BalanceAdapter result.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.BalanceAdapter
import app.graphql3.PaymentCreateMutation
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object TypenameFragmentAdapter6 : Resolver<PaymentCreateMutation.PaymentCreate> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentCreateMutation.PaymentCreate) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentCreateMutation.PaymentCreate {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep the rewind between the typename loop and BalanceAdapter, because both read from one
    // reader that the loop has just advanced.
    reader.rewind()
    val balanceFragment = BalanceAdapter.resolve(reader, customScalarAdapters)

    // This check runs after BalanceAdapter has already read the reader. A missing __typename is
    // therefore reported only once the fragment read has finished.
    if(typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return PaymentCreateMutation.PaymentCreate(
        __typename = typename,
        paymentFragment = balanceFragment
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentCreateMutation.PaymentCreate) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    BalanceAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
  }
}
