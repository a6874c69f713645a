/*
 * Parses a page of article comments and writes it back. The outer adapter handles the paging
 * cursors and the comment list, and hands each list element to CommentAdapter. CommentAdapter
 * reads __typename and the sub-comment page through PaginatedCountAdapter, then rewinds and lets
 * PostAdapter3 read the same object as the comment's fragment. Writing walks the same nesting.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter3
import app.graphql3.ArticleSubCommentAtQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The range of an article's comments: the before and after cursors and the required list of
 * comments, each with its own first page of sub-comments.
 */
object PageBlocksAdapter : Resolver<ArticleSubCommentAtQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "after", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSubCommentAtQuery.Range {
    var before: String? = null
    var after: String? = null
    var data: List<ArticleSubCommentAtQuery.Data1>? = null
    // Keys may arrive in any order. before and after may stay null when absent, while a missing
    // data key reaches CoroutineFailures.fail. Example: {"after":"x","data":[]} gives before =
    // null, after = "x" and an empty data list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> after = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> data = Adapters.list(Adapters.obj(CommentAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleSubCommentAtQuery.Range(
        before = before,
        after = after,
        data = data ?: CoroutineFailures.fail(reader, "data"),
    )
  }

  /**
   * Always writes before and after, null or not, followed by data.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("after")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.after)
    writer.name("data")
    Adapters.list(Adapters.obj(CommentAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }

  /** One comment: __typename, its sub-comments page, and the CommentArticleFragment fields. */
  private object CommentAdapter : Resolver<ArticleSubCommentAtQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename", "comments")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSubCommentAtQuery.Data1 {
      var typename: String? = null
      var comments: ArticleSubCommentAtQuery.Comments1? = null
      // 0 is __typename and 1 is comments. Both are required, so either missing key reaches
      // CoroutineFailures.fail, but only after the fragment has been read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          1 -> comments = Adapters.obj(PaginatedCountAdapter).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind returns to the start of the comment, so PostAdapter3 sees all its fields,
      // including those the loop consumed.
      reader.rewind()
      val fragment = PostAdapter3.resolve(reader, customScalarAdapters)
      return ArticleSubCommentAtQuery.Data1(
          __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
          comments = comments ?: CoroutineFailures.fail(reader, "comments"),
          commentArticleFragment = fragment,
      )
    }

    /**
     * The fragment's fields are written after comments, into the same object, with no key of their
     * own.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Data1) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
      writer.name("comments")
      Adapters.obj(PaginatedCountAdapter).accept(writer, customScalarAdapters, value.comments)
      PostAdapter3.accept(writer, customScalarAdapters, value.commentArticleFragment)
    }
  }
}
