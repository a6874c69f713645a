/*
 * Reads and writes ArticleCoverAndBlocksFragment.Topics, whose single range field goes through
 * BeforeDataAdapter wrapped by n4.b_2.c with false, the same on both sides.
 */
package app.feed12

object RangeAdapter14 : n4.a_2<ArticleCoverAndBlocksFragment.Topics> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleCoverAndBlocksFragment.Topics {
    var range: ArticleCoverAndBlocksFragment.Range? = null
    // The loop repeats while the index is 0, so a repeated range field keeps only the last value
    // read.
    while (reader.a1(RESPONSE_NAMES) == 0) {
      range = n4.b_2.c(BeforeDataAdapter, false).a(reader, customScalarAdapters)
    }
    if (range == null) {
      n4.f_2.a(reader, "range")
    }
    return ArticleCoverAndBlocksFragment.Topics(
      range = range,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCoverAndBlocksFragment.Topics,
  ) {
    writer.p0("range")
    n4.b_2.c(BeforeDataAdapter, false).b(writer, customScalarAdapters, value.range)
  }
}
