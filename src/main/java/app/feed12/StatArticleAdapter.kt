/*
 * Reads and writes FeedItemShareArticleFragment from three fields: id and stat_target as strings,
 * and article through TYPENAME_OBJ_ADAPTER, which wraps ShareArticleTypenameAdapter. Reading
 * stores each into a nullable local, then calls n4.f_2.a for any still null before building the
 * fragment; writing emits the three in RESPONSE_NAMES order.
 */
package app.feed12

/** Decodes the share-article fragment with its `id`, `stat_target` and `article` fields. */
object StatArticleAdapter : n4.a_2<FeedItemShareArticleFragment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItemShareArticleFragment {
        var id: String? = null
        var stat_target: String? = null
        var article: FeedItemShareArticleFragment.Article? = null
        while (true) {
            // The branch index is the field's position in RESPONSE_NAMES, so reordering that list
            // changes which variable receives which value; indexes past 2 end the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> article = TYPENAME_OBJ_ADAPTER.a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        if (stat_target == null) n4.f_2.a(reader, "stat_target")
        if (article == null) n4.f_2.a(reader, "article")
        return FeedItemShareArticleFragment(id, stat_target, article)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemShareArticleFragment) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemShareArticleFragment) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
        writer.p0("article")
        TYPENAME_OBJ_ADAPTER.b(writer, customScalarAdapters, value.article)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "stat_target", "article")
    private val TYPENAME_OBJ_ADAPTER = n4.b_2.c(ShareArticleTypenameAdapter, true)
}
