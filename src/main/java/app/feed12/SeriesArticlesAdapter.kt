/*
 * Converts SeriesArticlesTeaserFragment, which has the single field seriesArticles. Reading and
 * writing both hand that field to CountRangeAdapter through the same n4.b_2.d wrapper.
 */
package app.feed12

object SeriesArticlesAdapter : n4.a_2<SeriesArticlesTeaserFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("seriesArticles")

  // Forwards to [write].
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: SeriesArticlesTeaserFragment) {
    write(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SeriesArticlesTeaserFragment {
    var seriesArticles: SeriesArticlesTeaserFragment.SeriesArticles? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> seriesArticles = n4.b_2.d(CountRangeAdapter, false, 1, null).a(reader,
            customScalarAdapters) as SeriesArticlesTeaserFragment.SeriesArticles
        else -> {
          // The field is required: if the loop ends without it, its name goes to n4.f_2.a before
          // the constructor call.
          if (seriesArticles == null) {
            n4.f_2.a(reader, "seriesArticles")
          }
          return SeriesArticlesTeaserFragment(seriesArticles)
        }
      }
    }
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: SeriesArticlesTeaserFragment) {
    writer.p0("seriesArticles")
    n4.b_2.d(CountRangeAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.seriesArticles)
  }
}
