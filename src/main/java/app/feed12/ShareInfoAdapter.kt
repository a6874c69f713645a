/*
 * Converts ArticleFragment.Click, which holds only share, an Int, using n4.b_2.k on both sides.
 * share has no fallback, so an object where index 0 never appears yields a null share.
 */
package app.feed12

object ShareInfoAdapter : n4.a_2<ArticleFragment.Click> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "share",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleFragment.Click {
        var share: Int? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> share = n4.b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleFragment.Click(
            share = share,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleFragment.Click) {
        writer.p0("share")
        n4.b_2.k.b(writer, customScalarAdapters, value.share)
    }
}
