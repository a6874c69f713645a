/*
 * Reads and writes a NotificationArticleShareFragment whose only field is article. Reading
 * collects article through TYPENAME_OBJ_ADAPTER until a1 stops returning 0, then checks it;
 * writing passes the article name to p0 and the value to the same adapter.
 */
package app.feed12

/** Decodes the fragment holding a single `article` field. */
object ArticleAdapter16 : n4.a_2<NotificationArticleShareFragment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationArticleShareFragment {
        var article: NotificationArticleShareFragment.Article? = null
        // Only index 0 (article) is consumed here, and if the field repeats, the last value read
        // wins.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            article = TYPENAME_OBJ_ADAPTER.a(reader, customScalarAdapters)
        }
        if (article == null) n4.f_2.a(reader, "article")
        return NotificationArticleShareFragment(article)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationArticleShareFragment) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationArticleShareFragment) {
        writer.p0("article")
        TYPENAME_OBJ_ADAPTER.b(writer, customScalarAdapters, value.article)
    }

    private val RESPONSE_NAMES: List<String> = listOf("article")
    private val TYPENAME_OBJ_ADAPTER = n4.b_2.c(ReviewDataAdapter, true)
}
