/*
 * Converts between the reader/writer and NotificationPaymentPay.Pay_for by reading __typename and
 * then running CouponBenefitsAdapter over the same reader for the payment fragment.
 */
package app.feed12

object ArticleItemAdapter3 : n4.a_2<NotificationPaymentPay.Pay_for> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationPaymentPay.Pay_for {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_FIELDS)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.m()
        // The local name differs from the property it fills: it is stored as paymentPayForFragment
        // below.
        val notificationPaymentPayForFragment = CouponBenefitsAdapter.a(reader, customScalarAdapters)

        return NotificationPaymentPay.Pay_for(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                paymentPayForFragment = notificationPaymentPayForFragment
        )
    }

    private val RESPONSE_FIELDS = listOf("__typename")
    /**
     * b writes in the same order a reads: first the __typename key and value, then
     * CouponBenefitsAdapter's output, which gets no key written here.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationPaymentPay.Pay_for) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        CouponBenefitsAdapter.b(writer, customScalarAdapters, value.paymentPayForFragment)

    }
}
