package app.feed12

/**
 * ArticleContentFragment.Data pairs __typename with the fragment that NamedIconAdapter reads from the same object.
 */
object TypedLinkAdapter2: n4.a_2<ArticleContentFragment.Data> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleContentFragment.Data {
        var `__typename`: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read again from the start of the same object
        reader.m()
        val articleLinkFragment = NamedIconAdapter.a(reader, customScalarAdapters)
        return ArticleContentFragment.Data(
            `__typename` ?: n4.f_2.a(reader, "__typename"),
            articleLinkFragment
        )
    }

    /**
     * __typename is written from value.__typename, then the fragment follows with no key string of
     * its own.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleContentFragment.Data) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        NamedIconAdapter.b(writer, customScalarAdapters, value.articleCategoryFragment)
    }
}
