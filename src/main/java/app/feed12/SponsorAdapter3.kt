/*
 * Reads and writes the Sponsor_purchase1 wrapper, whose only field, sponsor, goes through
 * SimpleIdAdapter wrapped by n4.b_2.d and n4.b_2.b in both directions.
 */
package app.feed12

object SponsorAdapter3 : n4.a_2<FeedQueryData.Sponsor_purchase1> {
    private val RESPONSE_NAMES = listOf("sponsor")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Sponsor_purchase1 {
        var sponsor: FeedQueryData.Sponsor? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // No fallback is applied if sponsor never appears, so the wrapper may be built
                // holding null.
                0 -> sponsor = n4.b_2.b(n4.b_2.d(SimpleIdAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedQueryData.Sponsor_purchase1(
            sponsor = sponsor
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Sponsor_purchase1) {
        writer.p0("sponsor")
        n4.b_2.b(n4.b_2.d(SimpleIdAdapter, false, 1, null)).b(writer, customScalarAdapters, value.sponsor)
    }
}
