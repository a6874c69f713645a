/*
 * Maps an Activity2.OnActivityBookmark to and from three optional fields. `a` reads them into
 * nullable locals, and `write` emits all three under the same names through the same adapter
 * chains.
 */
package app.feed12

/** Reads and writes an [Activity2.OnActivityBookmark]: its optional article, series and location. */
internal object NotificationTargetAdapter : n4.a_2<Activity2.OnActivityBookmark> {
  /**
   * Indices 0 to 2 here select the article, series and location branches in `a`; any other result
   * ends the loop.
   */
  private val responseNames = listOf("article", "series", "location")

  override fun b(writer: r4.h_2, context: n4.a0_2, value: Activity2.OnActivityBookmark) {
    write(writer, context, value)
  }

  override fun a(reader: r4.f_2, context: n4.a0_2): Activity2.OnActivityBookmark {
    var article: Activity2.Article2? = null
    var series: Activity2.Series1? = null
    var location: Activity2.Location? = null
    while (true) {
      when (reader.a1(responseNames)) {
        0 -> article = n4.b_2.b(n4.b_2.c(CreatorTeaserAdapter, false)).a(reader, context)
        1 -> series = n4.b_2.b(n4.b_2.c(PageProfileAdapter, false)).a(reader, context)
        // Only location passes true to `n4.b_2.c`; article and series pass false. `write` repeats
        // each choice, so change both places together.
        2 -> location = n4.b_2.b(n4.b_2.c(TypenameFragmentAdapter24, true)).a(reader, context)
        else -> break
      }
    }
    // No field is null-checked, so if the loop ends before any branch runs, the bookmark holds
    // three nulls.
    return Activity2.OnActivityBookmark(
      article = article,
      series = series,
      location = location,
    )
  }

  fun write(writer: r4.h_2, context: n4.a0_2, value: Activity2.OnActivityBookmark) {
    writer.p0("article"); n4.b_2.b(n4.b_2.c(CreatorTeaserAdapter, false)).b(writer, context, value.article)
    writer.p0("series"); n4.b_2.b(n4.b_2.c(PageProfileAdapter, false)).b(writer, context, value.series)
    writer.p0("location"); n4.b_2.b(n4.b_2.c(TypenameFragmentAdapter24, true)).b(writer, context, value.location)
  }
}
