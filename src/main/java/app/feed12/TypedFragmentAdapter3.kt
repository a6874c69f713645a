/*
 * Reads and writes CommentArticleSaveFragment.Article as a __typename string plus an article
 * fragment. PageFragmentAdapter4 reads and writes that fragment through the same reader or writer.
 */
package app.feed12

object TypedFragmentAdapter3 : n4.a_2<CommentArticleSaveFragment.Article> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleSaveFragment.Article {
        var t: String? = null
        // Only __typename is read here; the fragment adapter reads the rest
        while (reader.a1(RESPONSE_NAMES) == 0) {
            // If __typename appears more than once, the last value read wins.
            t = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        // The fragment is read before the null check, so it is parsed even when __typename was
        // absent.
        val it = PageFragmentAdapter4.a(reader, customScalarAdapters)

        return if (t == null) {
            n4.f_2.a(reader, "__typename")
        } else {
            CommentArticleSaveFragment.Article(t, it)
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleSaveFragment.Article) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PageFragmentAdapter4.b(writer, customScalarAdapters, value.articleFragment)
    }
}
