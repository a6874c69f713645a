package app.feed12

/**
 * ArticleAuthorFragment.Creator pairs __typename with an account fragment that ArticleAttachmentAdapter reads from the
 * same object.
 */
object NorroVexPageAdapter: n4.a_2<ArticleAuthorFragment.Creator> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAuthorFragment.Creator {
        var `__typename`: String? = null
        while (true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read again from the start of the same object
        reader.m()
        val account = ArticleAttachmentAdapter.a(reader, customScalarAdapters)
        return ArticleAuthorFragment.Creator(
            `__typename` ?: n4.f_2.a(reader, "__typename"),
            account
        )
    }

    /**
     * __typename is written from value.__typename, then the fragment follows with no key string of
     * its own.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAuthorFragment.Creator) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ArticleAttachmentAdapter.b(writer, customScalarAdapters, value.accountFragment)
    }
}
