/*
 * Reads and writes the BusinessFragment.Finance pair of numbers, payable_balance and credit_max,
 * using one value adapter for both. Reading collects fields by index until the reader reports no
 * further known name, then requires both of them. Writing emits the two fields in the same order.
 */
package app.feed12

import app.feed12.BusinessFragment.Finance

object CreditBalanceAdapter : n4.a_2<Finance> {
    private val RESPONSE_NAMES = listOf(*arrayOf<String>("payable_balance", "credit_max"))

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Finance {
        var payableBalance: Double? = null
        var creditMax: Double? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES; any other value ends reading
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> payableBalance = n4.b_2.c.a(reader, customScalarAdapters)
                1 -> creditMax = n4.b_2.c.a(reader, customScalarAdapters)
                else -> {
                    // payable_balance is checked first, so when both fields are absent only its
                    // name is passed.
                    if (payableBalance == null) {
                        n4.f_2.a(reader, "payable_balance")
                    } else if (creditMax == null) {
                        n4.f_2.a(reader, "credit_max")
                    } else {
                        return Finance(payableBalance, creditMax)
                    }
                }
            }
        }
    }

    /**
     * Output order matches RESPONSE_NAMES, so reading with a and writing with b keeps the same key
     * order.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Finance) {
        writer.p0("payable_balance")
        n4.b_2.c.b(writer, customScalarAdapters, value.payable_balance)
        writer.p0("credit_max")
        n4.b_2.c.b(writer, customScalarAdapters, value.credit_max)
    }
}
