/*
 * Builds CommentArticleLoadMoreSubCommentQuery.Comments from a reader and writes it back. Its two
 * integers go through n4.b_2.b, and its nested `range` goes through PagedListAdapter. On each pass
 * the loop stores into whichever local the returned index selects, 0 to 2 following
 * RESPONSE_NAMES, and the object is built only once the index matches none of them.
 */
package app.graphql.adapter

import app.graphql3.CommentArticleLoadMoreSubCommentQuery

// Reads and writes `count`, `count_total` and `range` of CommentArticleLoadMoreSubCommentQuery.Comments.
object CountTotalRangeAdapter : n4.a_2<CommentArticleLoadMoreSubCommentQuery.Comments> {

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleLoadMoreSubCommentQuery.Comments {
    var count: Int? = null
    var countTotal: Int? = null
    var range: CommentArticleLoadMoreSubCommentQuery.Range? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)

        1 -> countTotal = n4.b_2.b.a(reader, customScalarAdapters)

        // PagedListAdapter is wrapped in n4.b_2.d with the same arguments here and in `b`, so
        // reading and writing go through the same wrapper.
        2 -> range = n4.b_2.d(PagedListAdapter, false, 1, null).a(reader, customScalarAdapters)

        else -> break
      }
    }

    // Each field left null falls back to n4.f_2.a with its own name; for example, a missing
    // `count_total` passes RESPONSE_NAMES[1].
    return CommentArticleLoadMoreSubCommentQuery.Comments(
        count = count ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
        countTotal = countTotal ?: n4.f_2.a(reader, RESPONSE_NAMES[1]),
        range = range ?: n4.f_2.a(reader, RESPONSE_NAMES[2])
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleLoadMoreSubCommentQuery.Comments) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
    writer.p0("count_total")
    n4.b_2.b.b(writer, customScalarAdapters, value.countTotal)
    writer.p0("range")
    n4.b_2.d(PagedListAdapter, false, 1, null).b(writer, customScalarAdapters, value.range)
  }

  /**
   * Each name's position must match its case number in `a` (0 count, 1 count_total, 2 range);
   * reordering the list without the cases would store values in the wrong fields.
   */
  private val RESPONSE_NAMES = listOf(
      "count",
      "count_total",
      "range"
  )
}
