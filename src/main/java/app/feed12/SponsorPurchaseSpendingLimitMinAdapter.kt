/*
 * Converts a BusinessShortFragment.Config to and from its one integer field,
 * sponsor_purchase_spending_limit_min, which is read and written through n4.b_2.b.
 */
package app.feed12

object SponsorPurchaseSpendingLimitMinAdapter : n4.a_2<BusinessShortFragment.Config> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessShortFragment.Config {
        var sponsorPurchaseSpendingLimitMin: Int? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_SPONSOR_PURCHASE_SPENDING_LIMIT_MIN -> sponsorPurchaseSpendingLimitMin =
                    n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The null check runs after the loop, so the !! on the next line is reached only after
        // n4.f_2.a has been given the missing field name.
        if (sponsorPurchaseSpendingLimitMin == null)
            n4.f_2.a(reader, "sponsor_purchase_spending_limit_min")
        return BusinessShortFragment.Config(sponsorPurchaseSpendingLimitMin!!)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessShortFragment.Config) {
        writer.p0("sponsor_purchase_spending_limit_min")
        n4.b_2.b.b(writer, customScalarAdapters, value.sponsor_purchase_spending_limit_min)
    }

    /**
     * Holds the same name that b passes to writer.p0, and
     * RESPONSE_SPONSOR_PURCHASE_SPENDING_LIMIT_MIN is its position, 0.
     */
    private val RESPONSE_NAMES = listOf("sponsor_purchase_spending_limit_min")
    private const val RESPONSE_SPONSOR_PURCHASE_SPENDING_LIMIT_MIN = 0
}
