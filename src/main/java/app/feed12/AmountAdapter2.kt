/*
 * Reads and writes the single amount field of an ArticleStatsFragment monetize entry, held as a
 * Double; reading stops at the first index other than 0.
 */
package app.feed12

import app.feed12.ArticleStatsFragment.Monetize_ad as MonetizeAd2

object AmountAdapter2 : n4.a_2<MonetizeAd2> {
    private val RESPONSE_NAMES: List<String> = listOf("amount")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: MonetizeAd2,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): MonetizeAd2 {
        var amount: Double? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> amount = n4.b_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // n4.f_2.a is given the key name only when the loop read no amount entry.
        if (amount == null) n4.f_2.a(reader, "amount")

        return MonetizeAd2(amount)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: MonetizeAd2) {
        writer.p0("amount")
        n4.b_2.c.b(writer, customScalarAdapters, value.amount)
    }
}
