/*
 * Converts ArticlePreviewFragment.Article, which carries only id, using the n4.b_2.a adapter for
 * both reading and writing.
 */
package app.feed12

object IdFragmentAdapter : n4.a_2<ArticlePreviewFragment.Article> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticlePreviewFragment.Article {
        var id: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // When index 0 never appears, id goes to n4.f_2.a(reader, "id") instead of to the
        // constructor as null.
        return ArticlePreviewFragment.Article(
            id = id ?: n4.f_2.a(reader, "id"),
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticlePreviewFragment.Article) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
    }
}
