/*
 * Reads and writes ReviewedSponsorFragment.OnSponsorPage, which holds one required "page" entry.
 * The page goes through TypenameNodeAdapter wrapped by n4.b_2.c with true, and that wrapper is
 * identical in both directions.
 */
package app.feed12

object PageAdapter : n4.a_2<ReviewedSponsorFragment.OnSponsorPage> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ReviewedSponsorFragment.OnSponsorPage {
        var page: ReviewedSponsorFragment.Page? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> page = n4.b_2.c(TypenameNodeAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no "page" entry was read, n4.f_2.a(reader, "page") supplies the value passed to the
        // constructor.
        return ReviewedSponsorFragment.OnSponsorPage(
            page = page ?: n4.f_2.a(reader, "page")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ReviewedSponsorFragment.OnSponsorPage
    ) {
        writer.p0("page")
        n4.b_2.c(TypenameNodeAdapter, true).b(writer, customScalarAdapters, value.page)
    }
}
