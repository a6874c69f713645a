package app.feed12

/**
 * ArticleMultiColumnFragment.Reaction pairs __typename with the fragment that ArticleActionAdapter2 reads from the same
 * object.
 */
object ContentTypeAdapter : n4.a_2<ArticleMultiColumnFragment.Reaction> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleMultiColumnFragment.Reaction {
        var `__typename`: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read again from the start of the same object
        reader.m()
        val reactionFragment = ArticleActionAdapter2.a(reader, customScalarAdapters)
        return ArticleMultiColumnFragment.Reaction(
            `__typename` ?: n4.f_2.a(reader, "__typename"),
            reactionFragment
        )
    }

    /**
     * __typename is written from value.__typename, then the fragment follows with no key string of
     * its own.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleMultiColumnFragment.Reaction) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ArticleActionAdapter2.b(writer, customScalarAdapters, value.reactionFragment)
    }
}
