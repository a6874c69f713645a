/*
 * Converts SeriesNavigationFragment.Articles to and from a field stream holding its nextSeries and
 * prevSeries links. a reads the two fields in whatever order reader.a1 reports them. Each object
 * goes to DataAdapter5 or FeedDataAdapter2, wrapped by n4.b_2.d with false. b writes the links
 * back through writeValue in a fixed next-then-prev order, using the same wrappers.
 */
package app.feed12

object SeriesNavigationAdapter : n4.a_2<SeriesNavigationFragment.Articles> {
  private val RESPONSE_NAMES = listOf("nextSeries", "prevSeries")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesNavigationFragment.Articles {
    var nextSeries: SeriesNavigationFragment.NextSeries? = null
    var prevSeries: SeriesNavigationFragment.PrevSeries? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> nextSeries = n4.b_2.d(DataAdapter5,
            false).a(reader, customScalarAdapters) as SeriesNavigationFragment.NextSeries?
        1 -> prevSeries = n4.b_2.d(FeedDataAdapter2, false).a(reader, customScalarAdapters) as SeriesNavigationFragment.PrevSeries?
        else -> break
      }
    }

    // Both links are checked only after the loop ends, so they may arrive in either order. Each
    // one still null is passed by name to n4.f_2.a.
    if (nextSeries == null) n4.f_2.a(reader, "nextSeries")

    if (prevSeries == null) n4.f_2.a(reader, "prevSeries")

    return SeriesNavigationFragment.Articles(
        nextSeries = nextSeries,
    prevSeries = prevSeries
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesNavigationFragment.Articles) {
    writeValue(writer, customScalarAdapters, value as SeriesNavigationFragment.Articles)
  }

  fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value:
      SeriesNavigationFragment.Articles) {
    writer.p0("nextSeries")
    // Must use the same DataAdapter5 wrapper as the read branch at index 0, or a written value
    // would not read back as the same type.
    n4.b_2.d(DataAdapter5, false).b(writer, customScalarAdapters, value.nextSeries)

    writer.p0("prevSeries")
    n4.b_2.d(FeedDataAdapter2, false).b(writer, customScalarAdapters, value.prevSeries)
  }
}
