/*
 * Reads and writes the single count field of ArticleTeaserReactionFragment.Reactions, using b_2.b
 * on both the read and the write side.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2

object CountAdapter23 : a_2<ArticleTeaserReactionFragment.Reactions> {
  private val RESPONSE_NAMES = listOf("count")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): ArticleTeaserReactionFragment.Reactions {
    var count: Int? = null
    // Only index 0 assigns anything, and any other result ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A count that never arrived is filled from n4.f_2.a with the key count; it does not default
    // to zero.
    return ArticleTeaserReactionFragment.Reactions(
      count = count ?: n4.f_2.a(reader, "count")
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleTeaserReactionFragment.Reactions) {
    writeCount(writer, customScalarAdapters, value)
  }

  fun writeCount(writer: h_2, customScalarAdapters: a0_2, value: ArticleTeaserReactionFragment.Reactions) {
    writer.p0("count")
    b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
