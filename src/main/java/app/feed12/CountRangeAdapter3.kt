/*
 * Maps ArticleCommentsFragment.Comments to and from count, count_total and range entries. Reading
 * loops over reader.a1 with RESPONSE_KEYS, filling one local per index, then builds Comments;
 * writing emits the three entries in the same order, with range passed through
 * n4.b_2.d(CursorPageAdapter, false, 1, null).
 */
package app.feed12

internal object CountRangeAdapter3 : n4.a_2<ArticleCommentsFragment.Comments> {
  private val RESPONSE_KEYS = listOf("count", "count_total",
      "range")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCommentsFragment.Comments,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleCommentsFragment.Comments {
    var count: Int? = null
    var count_total: Int? = null
    var range: ArticleCommentsFragment.Range? = null

    while (true) {
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        1 -> count_total = n4.b_2.b.a(reader, customScalarAdapters)
        // Same n4.b_2.d(CursorPageAdapter, false, 1, null) call that writeValue uses for range.
        2 -> range = n4.b_2.d(CursorPageAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleCommentsFragment.Comments(
      count = count ?: n4.f_2.a(reader, "count"),
      count_total = count_total ?: n4.f_2.a(reader, "count_total"),
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCommentsFragment.Comments,
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
    writer.p0("count_total")
    n4.b_2.b.b(writer, customScalarAdapters, value.count_total)
    writer.p0("range")
    n4.b_2.d(CursorPageAdapter, false, 1, null).b(writer, customScalarAdapters, value.range)
  }
}
