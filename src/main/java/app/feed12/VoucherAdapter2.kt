/*
 * Reads and writes OnFeedItemVoucher, sending its voucher field through ArticleAdapter13 wrapped
 * by n4.b_2.c with true.
 */
package app.feed12

object VoucherAdapter2 : n4.a_2<FeedQueryData.OnFeedItemVoucher> {
    private val RESPONSE_NAMES = listOf("voucher")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.OnFeedItemVoucher {
        var voucher: FeedQueryData.Voucher2? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Only position 0 is handled, so any other result ends the loop. If voucher was
                // never set, construction falls back to n4.f_2.a with the field name rather than
                // passing null.
                0 -> voucher = n4.b_2.c(ArticleAdapter13, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedQueryData.OnFeedItemVoucher(
            voucher = voucher ?: n4.f_2.a(reader, "voucher")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemVoucher) {
        writer.p0("voucher")
        n4.b_2.c(ArticleAdapter13, true).b(writer, customScalarAdapters, value.voucher)
    }
}
