/*
 * Reads and writes BusinessQuery.PaymentRange, whose one field data is a list whose elements
 * IdStatusAdapter handles.
 */
package app.graphql.adapter

import app.graphql3.BusinessQuery

object DataAdapter4 : n4.a_2<BusinessQuery.PaymentRange> {
  private val RESPONSE_NAMES = listOf("data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessQuery.PaymentRange {
    var data: List<BusinessQuery.Payment>? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // IdStatusAdapter is wrapped first by n4.b_2.c and then by n4.b_2.a, and b uses the same
        // nesting.
        0 -> data = n4.b_2.a(n4.b_2.c(IdStatusAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the data key never matched, data stays null and n4.f_2.a(reader, "data") supplies the
    // value.
    return BusinessQuery.PaymentRange(
        data = data ?: n4.f_2.a(reader, "data")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BusinessQuery.PaymentRange,
  ) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(IdStatusAdapter)).d(writer, customScalarAdapters, value.data)
  }
}
