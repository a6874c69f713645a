/*
 * Converts a page of article comments to and from ArticleCommentAtQuery.CommentRange: two optional
 * cursors, before and after, around a required list of nodes. CommentsAdapter2 handles the list
 * elements, and obj(true) buffers each one. toJson writes before, after and data in that order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.ArticleCommentAtQuery

object SectionDataAdapter: Adapter<ArticleCommentAtQuery.CommentRange> {

    private val RESPONSE_NAMES = listOf("before", "after", "data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCommentAtQuery.CommentRange {
        var before: String? = null
        var after: String? = null
        var data: List<ArticleCommentAtQuery.ArticleNode>? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES, so after selects 1 and data selects 2. Both cursors
            // use the nullable string adapter and may stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> after = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> data = CommentsAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only data is enforced; an empty JSON array still passes and gives an empty list.
        return ArticleCommentAtQuery.CommentRange(before = before, after = after, data = data ?: missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentAtQuery.CommentRange) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
        writer.name("data")
        CommentsAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }
}
