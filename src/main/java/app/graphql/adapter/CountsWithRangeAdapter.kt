/*
 * Handles the Comments object of ArticleSubCommentAtQuery, which holds two required integers,
 * count and count_total, and a required range object. resolve fills three locals from whichever
 * keys selectName matches, then requires all three. write emits them in list order and hands range
 * to PageBlocksAdapter through obj, the same wrapper resolve uses.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.ArticleSubCommentAtQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountsWithRangeAdapter : Resolver<ArticleSubCommentAtQuery.Comments> {
  /**
   * Indexes follow this order: count is 0, count_total is 1 and range is 2, matching the branches
   * in resolve.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.of("count", "count_total", "range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Comments) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSubCommentAtQuery.Comments {
    var _count: Int? = null
    var _countTotal: Int? = null
    var _range: ArticleSubCommentAtQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = IntAdapter.resolve(reader, customScalarAdapters)
        1 -> _countTotal = IntAdapter.resolve(reader, customScalarAdapters)
        // obj is used without a nullable wrapper, so range is read as a non-null object.
        2 -> _range = obj(PageBlocksAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in field order, so if both count and range are missing, the failure names
    // "count" first.
    return ArticleSubCommentAtQuery.Comments(
        count = _count ?: fail(reader, "count"),
        count_total = _countTotal ?: fail(reader, "count_total"),
        range = _range ?: fail(reader, "range")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Comments) {
    // A local alias for the same IntAdapter object, used for both integer fields below.
    val IntAdapter = IntAdapter

    writer.name("count")
    IntAdapter.accept(writer, customScalarAdapters, value.count)
    writer.name("count_total")
    IntAdapter.accept(writer, customScalarAdapters, value.count_total)
    writer.name("range")
    obj(PageBlocksAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
