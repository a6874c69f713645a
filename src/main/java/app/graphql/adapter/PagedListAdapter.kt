/*
 * Converts CommentArticleLoadMoreSubCommentQuery.Range to and from a JSON object with optional
 * "before" and "after" cursors and a required "data" list of comment nodes. The list items go
 * through FragmentTypenameAdapter, both when reading and when writing.
 */
package app.graphql.adapter

import app.graphql3.CommentArticleLoadMoreSubCommentQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

internal object PagedListAdapter: Adapter<CommentArticleLoadMoreSubCommentQuery.Range> {
  /**
   * The list order fixes the indices that the when below matches on: 0 is "before", 1 is "after"
   * and 2 is "data".
   */
  private val RESPONSE_NAMES = listOf("before", "after", "data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleLoadMoreSubCommentQuery.Range {
    var before: String? = null
    var after: String? = null
    var data: List<CommentArticleLoadMoreSubCommentQuery.CommentArticleNode>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> after = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The true flag passed to obj matches the one used in toJson, so items are read and
        // written the same way.
        2 -> data = FragmentTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A payload that holds only cursors, such as {"before":"a","after":null}, fails here. A
    // payload with "data": [] passes, and yields an empty list.
    if (data == null) {
      missingField(reader, "data")
    }
    // The missingField call above throws when data is null, so the !! is reached only with a list.
    return CommentArticleLoadMoreSubCommentQuery.Range(before, after, data!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleLoadMoreSubCommentQuery.Range) {
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
    writer.name("data")
    FragmentTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
