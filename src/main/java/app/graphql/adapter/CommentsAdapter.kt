/*
 * Reads and writes CommentArticleLoadMoreSubCommentQuery.CommentArticle, whose own fields
 * __typename and comments sit beside a fragment handled by PostAdapter3. a reads the own fields,
 * calls reader.m(), and then lets PostAdapter3.resolve read the fragment. b writes the own fields
 * and then hands the same writer to PostAdapter3.accept, so the fragment's output follows them.
 */
package app.graphql.adapter

import app.feed12.PostAdapter3
import app.graphql3.CommentArticleLoadMoreSubCommentQuery

object CommentsAdapter : n4.a_2<CommentArticleLoadMoreSubCommentQuery.CommentArticle> {
  private val RESPONSE_NAMES = listOf("__typename", "comments")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleLoadMoreSubCommentQuery.CommentArticle {
    var typename: String? = null
    var comments: CommentArticleLoadMoreSubCommentQuery.Comments? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        // comments is read through CountTotalRangeAdapter wrapped by n4.b_2.c, the same wrapping b
        // uses when it writes.
        1 -> comments = n4.b_2.c(CountTotalRangeAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter can read the same object again.
    reader.m()
    // This call must come after reader.m(). Its result is stored as is, with no null fallback.
    val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)

    // typename and comments each fall back to n4.f_2.a with their own response name when they were
    // never read.
    return CommentArticleLoadMoreSubCommentQuery.CommentArticle(
        typename = typename ?: n4.f_2.a(reader, "__typename"),
        comments = comments ?: n4.f_2.a(reader, "comments"),
        commentArticleFragment = commentArticleFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: CommentArticleLoadMoreSubCommentQuery.CommentArticle,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)

    writer.p0("comments")
    n4.b_2.c(CountTotalRangeAdapter).b(writer, customScalarAdapters, value.comments)

    PostAdapter3.accept(writer, customScalarAdapters, value.commentArticleFragment)
  }
}
