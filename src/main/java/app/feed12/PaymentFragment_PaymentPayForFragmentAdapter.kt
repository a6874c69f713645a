/*
 * Converts the pay_for object of a PaymentFragment. A loop over the single known key __typename
 * runs first, then reader.m() is called and CouponBenefitsAdapter reads the payment fragment.
 * Writing puts __typename first and CouponBenefitsAdapter's output after it.
 */
package app.feed12

/** Reads PaymentFragment's pay_for: its __typename, then PaymentPayForFragment from the same object. */
object PaymentFragment_PaymentPayForFragmentAdapter : n4.a_2<PaymentFragment.Pay_for> {
    private val RESPONSE_FIELDS = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentFragment.Pay_for {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_FIELDS)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.m()
        // The fragment is read before __typename is checked, so the missing-key check runs only
        // after CouponBenefitsAdapter returns.
        val paymentPayForFragment = CouponBenefitsAdapter.a(reader, customScalarAdapters)
        return PaymentFragment.Pay_for(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            paymentPayForFragment = paymentPayForFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentFragment.Pay_for) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        CouponBenefitsAdapter.b(writer, customScalarAdapters, value.paymentPayForFragment)
    }
}
