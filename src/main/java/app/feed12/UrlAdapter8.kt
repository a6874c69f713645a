/*
 * Reads and writes an ArticleBlocksFragment.Share with a single "url" field, converting its value
 * through n4.b_2.i.
 */
package app.feed12

object UrlAdapter8 : n4.a_2<ArticleBlocksFragment.Share> {
    private val RESPONSE_NAMES = listOf("url")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleBlocksFragment.Share {
        var url: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> url = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no fallback for a missing field: if "url" never appears, url stays null.
        return ArticleBlocksFragment.Share(
            url = url
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleBlocksFragment.Share
    ) {
        // The "url" name is written even when value.url is null, and the null is passed on to
        // n4.b_2.i.b.
        writer.p0("url")
        n4.b_2.i.b(writer, customScalarAdapters, value.url)

    }
}
