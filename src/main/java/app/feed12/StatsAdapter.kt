/*
 * Reads and writes a StatSponsor made of amount, impression and click: a fills whichever of the
 * three names reader.a1 matches, toJson writes all three names in a fixed order, and b forwards to
 * toJson. click goes through the same n4.b_2.b(n4.b_2.c(WrappedFragmentAdapter, true)) expression
 * in both directions.
 */
package app.feed12

object StatsAdapter : n4.a_2<SponsorPurchaseStatSponsorFragment.StatSponsor> {
    private val RESPONSE_NAMES = listOf("amount", "impression", "click")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorPurchaseStatSponsorFragment.StatSponsor {
        var amount: Double? = null
        var impression: Int? = null
        var click: SponsorPurchaseStatSponsorFragment.Click? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> amount = n4.b_2.j.a(reader, customScalarAdapters) as Double?
                1 -> impression = n4.b_2.k.a(reader, customScalarAdapters) as Int?
                2 -> click = n4.b_2.b(n4.b_2.c(WrappedFragmentAdapter, true)).a(reader, customScalarAdapters) as SponsorPurchaseStatSponsorFragment.Click?
                else -> break
            }
        }
        // No field is checked for presence, so an object that holds none of the three names yields
        // a StatSponsor with amount, impression and click all null.
        return SponsorPurchaseStatSponsorFragment.StatSponsor(
            amount = amount,
            impression = impression,
            click = click,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorPurchaseStatSponsorFragment.StatSponsor) {
        toJson(writer, customScalarAdapters, value as SponsorPurchaseStatSponsorFragment.StatSponsor)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorPurchaseStatSponsorFragment.StatSponsor) {
        writer.p0("amount")
        n4.b_2.j.b(writer, customScalarAdapters, value.amount)
        writer.p0("impression")
        n4.b_2.k.b(writer, customScalarAdapters, value.impression)
        writer.p0("click")
        n4.b_2.b(n4.b_2.c(WrappedFragmentAdapter, true)).b(writer, customScalarAdapters, value.click)
    }
}
