/*
 * Reads and writes ArticleAttachmentFragment.Range, whose only entry is the "data" list. The
 * list's adapter chain is built on ImageFragmentAdapter2 and is the same in both directions.
 */
package app.feed12

object DataWrapperAdapter : n4.a_2<ArticleAttachmentFragment.Range> {
    private val RESPONSE_NAMES = listOf("data")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleAttachmentFragment.Range {
        var data: List<ArticleAttachmentFragment.Data>? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(n4.b_2.d(ImageFragmentAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "data" never came up, the constructor gets the result of n4.f_2.a(reader, "data")
        // instead of null.
        return ArticleAttachmentFragment.Range(
            data = data ?: n4.f_2.a(reader, "data"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleAttachmentFragment.Range
    ) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.d(ImageFragmentAdapter2, false, 1, null)).d(writer, customScalarAdapters, value.data)
    }
}
