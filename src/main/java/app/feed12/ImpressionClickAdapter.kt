/*
 * Adapter for the Stat_sponsor part of SponsorInvoiceItemFragment, holding an impression count and
 * a click value. a reads both fields in a loop and builds the object, and b forwards to write.
 * write emits them as named fields.
 */
package app.feed12

object ImpressionClickAdapter : n4.a_2<SponsorInvoiceItemFragment.Stat_sponsor> {
    /**
     * Index 0 feeds impression and index 1 feeds click in a's when branches, so the list order
     * must match them.
     */
    private val RESPONSE_NAMES = listOf("impression", "click")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorInvoiceItemFragment.Stat_sponsor) {
        write(writer, customScalarAdapters, value as SponsorInvoiceItemFragment.Stat_sponsor)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorInvoiceItemFragment.Stat_sponsor {
        var impression: Int? = null
        var click: SponsorInvoiceItemFragment.Click? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> impression = n4.b_2.k.a(reader, customScalarAdapters)
                // click goes through FeedItemBillboardArticleFragmentAdapter wrapped by n4.b_2.c
                // with true, then by n4.b_2.b. write builds the same chain, so reading and writing
                // click use matching adapters.
                1 -> click = n4.b_2.b(n4.b_2.c(FeedItemBillboardArticleFragmentAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field absent from the input stays null here, since there is no fallback call like the
        // one in FeedItemAdapter30.
        return SponsorInvoiceItemFragment.Stat_sponsor(impression, click)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorInvoiceItemFragment.Stat_sponsor) {
        writer.p0("impression")
        n4.b_2.k.b(writer, customScalarAdapters, value.impression)
        
        writer.p0("click")
        n4.b_2.b(n4.b_2.c(FeedItemBillboardArticleFragmentAdapter, true)).b(writer, customScalarAdapters, value.click)
    }
}
