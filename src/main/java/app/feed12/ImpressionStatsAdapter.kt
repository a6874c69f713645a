/*
 * Converts an impression/reach/click stat object. The three named fields are read in a loop and
 * written back in the fixed order impression, reach, click.
 */
package app.feed12

import app.feed12.ArticleWatcherFragment.Click

public object ImpressionStatsAdapter : n4.a_2<ArticleWatcherFragment.AllStat> {
  private val RESPONSE_NAMES: List<String> = listOf("impression", "reach", "click")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleWatcherFragment.AllStat {
    var impression: Int? = null
    var reach: Int? = null
    var click: Click? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> impression = n4.b_2.k.a(reader, customScalarAdapters)
        1 -> reach = n4.b_2.k.a(reader, customScalarAdapters)
        // click is a nested object, so it goes through ClickStatAdapter wrapped by n4.b_2.c with
        // false; b wraps it the same way.
        2 -> click = n4.b_2.c<Click>(ClickStatAdapter, false).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // impression and reach stay null when absent, while a missing click falls back to n4.f_2.a.
    return ArticleWatcherFragment.AllStat(
      impression = impression,
      reach = reach,
      click = click ?: n4.f_2.a(reader, "click")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: ArticleWatcherFragment.AllStat) {
    writer.p0("impression")
    n4.b_2.k.b(writer, customScalarAdapters, value.impression)
    writer.p0("reach")
    n4.b_2.k.b(writer, customScalarAdapters, value.reach)
    writer.p0("click")
    n4.b_2.c<Click>(ClickStatAdapter, false).b(writer, customScalarAdapters, value.click)
  }
}
