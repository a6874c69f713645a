/*
 * Reads and writes PaymentPayForFragment.Coupon: a __typename string plus a coupon fragment
 * handled by PurchaseAdapter. Writing emits __typename, then hands the writer to PurchaseAdapter
 * with no field name of its own.
 */
package app.feed12

object TypenameFragmentAdapter21 : n4.a_2<PaymentPayForFragment.Coupon> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentPayForFragment.Coupon {
    var typename: String? = null
    while (reader.a1(RESPONSE_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // The order is loop, reader.m(), PurchaseAdapter, then the __typename check, so the fragment
    // is read even without a type name.
    reader.m()
    val couponFragment = PurchaseAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return PaymentPayForFragment.Coupon(
      __typename = typename,
      couponFragment = couponFragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PaymentPayForFragment.Coupon,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PurchaseAdapter.toJson(writer, customScalarAdapters, value.couponFragment)
  }
}
