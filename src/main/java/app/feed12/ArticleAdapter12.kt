/*
 * Converts a BookmarkData.OnBookmarkArticle to and from one "article" field. a reads values while
 * reader.a1 returns RESPONSE_ARTICLE, and b writes the field name first. Both directions pass the
 * nested value to TypenameFragmentAdapter15 wrapped by n4.b_2.c with true.
 */
package app.feed12

object ArticleAdapter12 : n4.a_2<BookmarkData.OnBookmarkArticle> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkData.OnBookmarkArticle {
        var article: BookmarkData.Article? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_ARTICLE -> article = n4.b_2.c(TypenameFragmentAdapter15, true)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // After the loop, if no article value was read, the response name "article" is passed to
        // n4.f_2.a before the object is built.
        if (article == null) n4.f_2.a(reader, "article")
        return BookmarkData.OnBookmarkArticle(article)
    }

    private val RESPONSE_NAMES = listOf("article")
    private const val RESPONSE_ARTICLE = 0

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BookmarkData.OnBookmarkArticle) {
        writer.p0("article")
        n4.b_2.c(TypenameFragmentAdapter15, true).b(writer, customScalarAdapters, value.article)
    }
}
