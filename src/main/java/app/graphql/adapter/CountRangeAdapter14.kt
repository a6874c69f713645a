/*
 * Converts the comments object of ArticleCommentAtQuery between JSON and
 * ArticleCommentAtQuery.Comments. resolve reads the count_total and range keys into locals, checks
 * that both are present and builds the value. accept delegates to writeValue, which writes the
 * same two keys in the same order. The nested range object goes through SectionDataAdapter wrapped
 * in obj on both the read path and the write path.
 */
package app.graphql.adapter

import app.graphql3.ArticleCommentAtQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter14 : Resolver<ArticleCommentAtQuery.Comments> {
  /**
   * Key order matters: resolve maps index 0 to count_total and index 1 to range, so reordering
   * this list without changing the when branches would swap the fields.
   */
  private val RESPONSE_NAMES = listOf(
    "count_total",
    "range"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleCommentAtQuery.Comments
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleCommentAtQuery.Comments {
    var countTotal: Int? = null
    var range: ArticleCommentAtQuery.CommentRange? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> countTotal = IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = obj(SectionDataAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (countTotal == null) {
      fail(reader, "count_total")
    }
    if (range == null) {
      fail(reader, "range")
    }
    return ArticleCommentAtQuery.Comments(
      countTotal = countTotal!!,
      range = range!!
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleCommentAtQuery.Comments
  ) {
    writer.name("count_total")
    IntAdapter.accept(writer, customScalarAdapters, value.countTotal)
    writer.name("range")
    obj(SectionDataAdapter).accept(writer, customScalarAdapters,
        value.range)
  }
}
