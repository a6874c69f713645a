/*
 * Converts SearchItem2.Voucher, made of a __typename and a VoucherContentFragment. Reading takes
 * __typename from its field, then has SaleItemAdapter resolve the fragment from the same r4.f_2.
 * Writing passes __typename, then the fragment's output through SaleItemAdapter.toJson.
 */
package app.feed12

object TypenameFragmentAdapter5 : n4.a_2<SearchItem2.Voucher> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  // Forwards to [write].
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: SearchItem2.Voucher) {
    write(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchItem2.Voucher {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> {
          reader.m()
          // The fragment is resolved before __typename is checked, so a missing __typename is
          // reported only after this read.
          val voucherFragment: VoucherContentFragment = SaleItemAdapter.resolve(reader, customScalarAdapters)
          if (__typename == null) {
            n4.f_2.a(reader, "__typename")
          }
          return SearchItem2.Voucher(__typename, voucherFragment)
        }
      }
    }
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: SearchItem2.Voucher) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    SaleItemAdapter.toJson(writer, customScalarAdapters, value.voucherContentFragment)
  }
}
