package app.feed12

object CouponAdapter : n4.a_2<PaymentFragment.DeductFrom> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "coupon",
    )

    /**
     * coupon is optional and stays null when absent. The read and the write must keep the same
     * AmountAdapter chain so both sides agree.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentFragment.DeductFrom {
        var coupon: PaymentFragment.Coupon? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> coupon = n4.b_2.b(n4.b_2.d(AmountAdapter, false, 1, null)).a(reader, customScalarAdapters) as PaymentFragment.Coupon?
                else -> break
            }
        }
        return PaymentFragment.DeductFrom(
            coupon = coupon,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentFragment.DeductFrom) {
        writer.p0("coupon")
        n4.b_2.b(n4.b_2.d(AmountAdapter, false, 1, null)).b(writer, customScalarAdapters, value.coupon)
    }
}
