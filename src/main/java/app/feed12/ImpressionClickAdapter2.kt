/*
 * Reads and writes ArticleSearchPostViewFragment.Stat from an impression number and a click object
 * parsed by ShareAdapter2. b forwards to writeImpressionClick, which writes impression before
 * click.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2

object ImpressionClickAdapter2 : a_2<ArticleSearchPostViewFragment.Stat> {
  private val RESPONSE_NAMES = listOf("impression", "click")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): ArticleSearchPostViewFragment.Stat {
    var impression: Int? = null
    var click: ArticleSearchPostViewFragment.Click? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // impression is read through b_2.k, not the b_2.b used for the count field in
        // CountAdapter23.
        0 -> impression = b_2.k.a(reader, customScalarAdapters)
        1 -> click = b_2.c(ShareAdapter2,false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only click has a fallback: a missing click is filled from n4.f_2.a with the key click, while
    // a missing impression is passed to Stat as null.
    return ArticleSearchPostViewFragment.Stat(
      impression = impression,
      click = click ?: n4.f_2.a(reader, "click")
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleSearchPostViewFragment.Stat) {
    writeImpressionClick(writer, customScalarAdapters, value)
  }

  fun writeImpressionClick(writer: h_2, customScalarAdapters: a0_2, value: ArticleSearchPostViewFragment.Stat) {
    writer.p0("impression")
    b_2.k.b(writer, customScalarAdapters, value.impression)
    writer.p0("click")
    // Uses the same b_2.c(ShareAdapter2, false) wrapping as the read side.
    b_2.c(ShareAdapter2,false).b(writer, customScalarAdapters, value.click)
  }
}
