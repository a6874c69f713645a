/*
 * Converts a FeedQueryData.Article2 as a __typename plus an ArticleFragment whose fields share the
 * same object and have no field name of their own. a reads __typename, calls reader.m() and passes
 * the same reader to PageFragmentAdapter4.a. b writes __typename and then calls
 * PageFragmentAdapter4.b on the same writer.
 */
package app.feed12

object TypenameFragmentAdapter26 : n4.a_2<FeedQueryData.Article2> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Article2 {
        var typename: String? = null
        var articleFragment: ArticleFragment? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_TYPENAME -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object again
        reader.m()
        articleFragment = PageFragmentAdapter4.a(reader, customScalarAdapters)
        // Only __typename is checked here; articleFragment is whatever PageFragmentAdapter4.a
        // returned.
        if (typename == null) n4.f_2.a(reader, "__typename")
        return FeedQueryData.Article2(typename, articleFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
    private const val RESPONSE_TYPENAME = 0

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Article2) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PageFragmentAdapter4.b(writer, customScalarAdapters, value.articleFragment)
    }
}
