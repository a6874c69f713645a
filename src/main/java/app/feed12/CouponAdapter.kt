/*
 * Converts PaymentFragment.Deduct_from to and from its single coupon field, nesting AmountAdapter
 * inside the same wrapper chain in both a() and b().
 */
package app.feed12

object CouponAdapter : n4.a_2<PaymentFragment.Deduct_from> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "coupon",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentFragment.Deduct_from {
        var coupon: PaymentFragment.Coupon? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> coupon = n4.b_2.b(n4.b_2.d(AmountAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // coupon has no fallback, so an object where index 0 never appears yields a Deduct_from
        // with a null coupon.
        return PaymentFragment.Deduct_from(
            coupon = coupon,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentFragment.Deduct_from) {
        writer.p0("coupon")
        n4.b_2.b(n4.b_2.d(AmountAdapter, false, 1, null)).b(writer, customScalarAdapters, value.coupon)
    }
}
