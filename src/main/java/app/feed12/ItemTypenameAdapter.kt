/*
 * Converts a FeedItemArticleTypes.Article to and from one object that holds its __typename field
 * and the article preview fragment's fields. PostAdapter4 handles the fragment part, using the
 * same reader or writer.
 */
package app.feed12

object ItemTypenameAdapter: n4.a_2<FeedItemArticleTypes.Article> {
    private val RESPONSE_FIELDS = listOf(
        "__typename",
    )


    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemArticleTypes.Article) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go to the same writer right after __typename, so they all land in
        // one object.
        PostAdapter4.b(writer, customScalarAdapters, value.articlePreviewFragment)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItemArticleTypes.Article {
        var typename: String? = null
        // Only __typename is listed, so the loop runs while a1 reports index 0.
        while (reader.a1(RESPONSE_FIELDS) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // the fragment adapter reads the same object again
        reader.m()
        val articlePreviewFragment = PostAdapter4.a(reader, customScalarAdapters)

        return FeedItemArticleTypes.Article(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            articlePreviewFragment = articlePreviewFragment
        )
    }
}
