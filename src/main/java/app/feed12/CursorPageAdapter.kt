/*
 * Converts ArticleCommentsFragment.Range to and from named fields. Reading accepts before, after
 * and data in any order. Writing always emits those three names in fixed order. On both sides,
 * data passes through the same wrapper chain built around CommentsAdapter2, so the two chains must
 * be kept identical.
 */
package app.feed12

object CursorPageAdapter : n4.a_2<ArticleCommentsFragment.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "after", "data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleCommentsFragment.Range {
    var before: String? = null
    var after: String? = null
    var data: List<ArticleCommentsFragment.Data>? = null
    // Index 0, 1 and 2 of RESPONSE_NAMES pick the slot, and any other result ends the loop; a
    // repeated name overwrites the earlier value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        1 -> after = n4.b_2.i.a(reader, customScalarAdapters)
        2 -> data = n4.b_2.a(n4.b_2.c(CommentsAdapter2, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (data == null) {
      n4.f_2.a(reader, "data")
    }
    return ArticleCommentsFragment.Range(
      before = before,
      after = after,
      `data` = data,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCommentsFragment.Range,
  ) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("after")
    n4.b_2.i.b(writer, customScalarAdapters, value.after)
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(CommentsAdapter2, true)).d(writer, customScalarAdapters, value.data)
  }
}
