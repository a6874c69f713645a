/*
 * Reads and writes PaymentCheckMutation.PaymentCheckSelection, made of a "__typename" string and a
 * paymentFragment handled by BalanceAdapter. a reads __typename in its loop, calls reader.m(),
 * then passes the reader to BalanceAdapter.a. writeValue writes __typename and then calls
 * BalanceAdapter.toJson on the same writer, so the fragment's fields follow __typename.
 */
package app.graphql.adapter

import app.feed12.BalanceAdapter
import app.graphql3.PaymentCheckMutation.PaymentCheckSelection

object TypenamedNodeAdapter : n4.a_2<PaymentCheckSelection> {
  private val responseNames = listOf("__typename")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: PaymentCheckSelection,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PaymentCheckSelection {
    var typename: kotlin.String? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as kotlin.String?
        else -> break
      }
    }
    // the fragment fields are read from the same object
    reader.m()
    val paymentFragment = BalanceAdapter.a(reader, customScalarAdapters)
    // A null typename is replaced by n4.f_2.a called with "__typename", while paymentFragment is
    // used as returned.
    return PaymentCheckSelection(__typename = typename ?: n4.f_2.a(reader, "__typename"),
        paymentFragment = paymentFragment)
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: PaymentCheckSelection,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    BalanceAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
  }
}
