/*
 * Converts ArticleSeriesFragment to and from an object with one articleSeries key. Its value
 * passes through a chain built on RangeDataAdapter2 in both directions.
 */
package app.feed12

object ArticleSeriesAdapter : n4.a_2<ArticleSeriesFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("articleSeries")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleSeriesFragment,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): ArticleSeriesFragment {
        var articleSeries: ArticleSeriesFragment.ArticleSeries? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> articleSeries = n4.b_2.b(n4.b_2.d(RangeDataAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // No presence check runs for articleSeries, so a stream without that key yields a fragment
        // holding null.
        return ArticleSeriesFragment(articleSeries)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleSeriesFragment) {
        writer.p0("articleSeries")
        n4.b_2.b(n4.b_2.d(RangeDataAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.articleSeries)
    }
}
