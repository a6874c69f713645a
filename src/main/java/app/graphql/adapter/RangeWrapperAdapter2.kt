/*
 * Reads and writes SyteVanBillingBrareNixQuery.FundItems through a single "range" field. The loop
 * in a fills range, and the constructor receives it. The write path emits the same field name and
 * passes the value to the same wrapped adapter, so the two directions match.
 */
package app.graphql.adapter

import app.graphql3.SyteVanBillingBrareNixQuery

/**
 * Adapter for SyteVanBillingBrareNixQuery.FundItems, which holds one range object parsed
 * by DataWrapperAdapter.
 */
object RangeWrapperAdapter2 :
    n4.a_2<SyteVanBillingBrareNixQuery.FundItems> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SyteVanBillingBrareNixQuery.FundItems {
    var range: SyteVanBillingBrareNixQuery.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // DataWrapperAdapter is wrapped by n4.b_2.d with the arguments false, 1 and null, exactly
        // as on the write side. The result is cast to a nullable Range.
        0 -> range =
          n4.b_2.d(DataWrapperAdapter, false, 1, null).a(reader, customScalarAdapters) as SyteVanBillingBrareNixQuery.Range?
        else -> break
      }
    }
    // A missing "range" leaves range null, and the fallback call named "range" then supplies the
    // constructor argument.
    return SyteVanBillingBrareNixQuery.FundItems(
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SyteVanBillingBrareNixQuery.FundItems
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SyteVanBillingBrareNixQuery.FundItems
  ) {
    writer.p0("range")
    // Uses the same wrapper construction as the read path, so a value read by a can be written
    // back in the same shape.
    n4.b_2.d(DataWrapperAdapter, false, 1, null).b(writer, customScalarAdapters, value.range)
  }
}
