/*
 * Converts an article's id and its comments object between JSON and
 * ArticleSubCommentAtQuery.Article. The nested comments go to CountsWithRangeAdapter wrapped by
 * obj(), which adds the braces of the inner object. Both fields are required.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.ArticleSubCommentAtQuery

object CommentsAdapter3: Adapter<ArticleSubCommentAtQuery.Article> {

    private val RESPONSE_NAMES = listOf("id", "comments")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSubCommentAtQuery.Article {
        var id: String? = null
        var comments: ArticleSubCommentAtQuery.Comments? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> comments = CountsWithRangeAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so an absent id or comments ends parsing with an exception
        // instead of building a partial Article. The id is checked first because arguments are
        // evaluated in order.
        return ArticleSubCommentAtQuery.Article(id = id ?: missingField(reader, "id"), comments = comments ?: missingField(reader, "comments"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Article) {
        // Fields go out in the same order they are listed in RESPONSE_NAMES.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("comments")
        CountsWithRangeAdapter.obj().toJson(writer, customScalarAdapters, value.comments)
    }
}
