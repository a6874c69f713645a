/*
 * Converts the Articles object, which has a single count field, to and from its response form: a
 * reads fields until the reader reports an unknown one, and b writes count back.
 */
package app.feed12

import app.feed12.PageFragment.Articles

internal object CountAdapter16 : n4.a_2<Articles> {
  private val RESPONSE_NAMES: List<String> = listOf("count")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Articles {
    var count_: Int? = null
    loop@ while (true) {
      // a1 gives the index of the next field name in RESPONSE_NAMES, and any other result ends the
      // loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count_ = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If count was never read, n4.f_2.a is called with the field name instead of using a default.
    return Articles(
      count = count_ ?: n4.f_2.a(reader, "count")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Articles
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
