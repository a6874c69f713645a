package app.graphql.adapter

import app.feed12.BalanceAdapter
import app.graphql3.PaymentsPendingQuery

/**
 * Adapter for PaymentsPendingQuery.Data1: a typename plus a payment fragment that
 * BalanceAdapter reads from the same object.
 */
object ActorAdapter : n4.a_2<PaymentsPendingQuery.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PaymentsPendingQuery.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Reset the reader so the fragment reads the same object.
    reader.m()
    val paymentFragment = BalanceAdapter.a(reader, customScalarAdapters)
    return PaymentsPendingQuery.Data1(
        __typename = typename ?: n4.f_2.a(reader, "__typename"),
        paymentFragment = paymentFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PaymentsPendingQuery.Data1
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PaymentsPendingQuery.Data1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment goes through BalanceAdapter.writeValue, not write. Its fields follow __typename
    // in the same object.
    BalanceAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
  }
}
