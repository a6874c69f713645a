/*
 * Reads and writes an ArticleBlocksFragment.OnNorroVexSeries, whose only key is "series". Both
 * directions use IdAdapter6 wrapped through n4.b_2.d with identical arguments, and b forwards to
 * writeValue.
 */
package app.feed12

object SeriesDataAdapter : n4.a_2<ArticleBlocksFragment.OnNorroVexSeries> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleBlocksFragment.OnNorroVexSeries {
    var series: ArticleBlocksFragment.Series? = null

    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> series = n4.b_2.d(IdAdapter6, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // series is still null here when the loop ended without any 0 result from reader.a1. In that
    // case n4.f_2.a receives the key name "series" before the constructor is reached.
    if (series == null) {
      n4.f_2.a(reader, "series")
    }
    return ArticleBlocksFragment.OnNorroVexSeries(series = series)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleBlocksFragment.OnNorroVexSeries) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleBlocksFragment.OnNorroVexSeries,
  ) {
    writer.p0("series")
    n4.b_2.d(IdAdapter6, false, 1, null).b(writer, customScalarAdapters, value.series)
  }

  private val RESPONSE_NAMES: List<String> = listOf("series")
}
