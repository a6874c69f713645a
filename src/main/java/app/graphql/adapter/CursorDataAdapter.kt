/*
 * Converts a comments range between JSON and ArticleCommentAtQuery.CommentsBeforeRange. resolve
 * reads the before cursor and the data list from one object by name, requires data, and then
 * builds the value. accept passes writing to encode, which emits the same two fields through the
 * same adapters, so written JSON reads back the same way.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleCommentAtQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CursorDataAdapter : Resolver<ArticleCommentAtQuery.CommentsBeforeRange> {
  /**
   * Index 0 must stay before and index 1 must stay data, because selectName reports positions in
   * this list and the when branches match on them.
   */
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCommentAtQuery.CommentsBeforeRange {
    var before: String? = null
    var data: List<ArticleCommentAtQuery.CommentNode>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.notNull(TypenamedEntityAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // before may stay null; only data is required, and its name is reported when the key never
    // matched.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return ArticleCommentAtQuery.CommentsBeforeRange(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentAtQuery.CommentsBeforeRange) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentAtQuery.CommentsBeforeRange) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    // Keep this list-of-notNull composition identical to the one in resolve, or the two directions
    // would disagree on element shape.
    Adapters.list(Adapters.notNull(TypenamedEntityAdapter, true)).accept(writer, customScalarAdapters, value.data)

  }
}
