/*
 * Converts PaymentPayForFragment.Subscription_prorate to and from its day and amount fields. a
 * stores each value under the index reader.a1 gives, and b writes the two keyed values back in
 * RESPONSE_NAMES order.
 */
package app.feed12

object DayAmountAdapter: n4.a_2<PaymentPayForFragment.Subscription_prorate> {
    private val RESPONSE_NAMES = listOf("day", "amount")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentPayForFragment.Subscription_prorate {
        var day: Int? = null
        var amount: Double? = null
        while (true) {
            when(reader.a1(RESPONSE_NAMES)) {
                // day is read as an Int through n4.b_2.b, while amount uses n4.b_2.c because it is
                // held as a Double.
                0 -> day = n4.b_2.b.a(reader, customScalarAdapters)
                1 -> amount = n4.b_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field left null by the loop falls back to n4.f_2.a with its own key.
        return PaymentPayForFragment.Subscription_prorate(
            day = day ?: n4.f_2.a(reader, "day"),
            amount = amount ?: n4.f_2.a(reader, "amount")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentPayForFragment.Subscription_prorate) {
        writer.p0("day")
        n4.b_2.b.b(writer, customScalarAdapters, value.day)
        writer.p0("amount")
        n4.b_2.c.b(writer, customScalarAdapters, value.amount)
    }
}
