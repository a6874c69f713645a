/*
 * Converts a SeriesNavigationFragment.ArticleSeriesData, which pairs a __typename with an
 * ArticleSeriesNavigationFragment handled by ItemAdapter2. a first reads __typename, then calls
 * reader.m() and hands the same reader to ItemAdapter2.a. b writes __typename and then lets
 * ItemAdapter2.b write the fragment's fields straight after it, with no field name of its own.
 */
package app.feed12

object TopicAdapter3 : n4.a_2<SeriesNavigationFragment.ArticleSeriesData> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesNavigationFragment.ArticleSeriesData {
        var typename: String? = null
        var articleSeriesNavigationFragment: ArticleSeriesNavigationFragment? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_TYPENAME -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object again
        reader.m()
        articleSeriesNavigationFragment = ItemAdapter2.a(reader, customScalarAdapters)

        // The __typename check comes after the fragment has been read, so ItemAdapter2.a runs even
        // when __typename is missing.
        if (typename == null) n4.f_2.a(reader, "__typename")
        return SeriesNavigationFragment.ArticleSeriesData(
            typename,
            articleSeriesNavigationFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: SeriesNavigationFragment.ArticleSeriesData
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ItemAdapter2.b(
            writer, customScalarAdapters, value.articleSeriesNavigationFragment
        )
    }

    private val RESPONSE_NAMES = listOf("__typename")
    private const val RESPONSE_TYPENAME = 0
}
