/*
 * Maps the reaction_comment_article_save result of ReactionCommentArticleSaveMutation to and from
 * JSON. Its one field, comment, is required. fromJson reads it through TypenameFragmentAdapter24
 * inside a buffered object wrapper, and toJson writes it back the same way.
 */
package app.graphql.adapter

import app.graphql3.ReactionCommentArticleSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CommentAdapter : Adapter<ReactionCommentArticleSaveMutation.Reaction_comment_article_save> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionCommentArticleSaveMutation.Reaction_comment_article_save {
        var comment: ReactionCommentArticleSaveMutation.Comment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper here, so a JSON null is not turned into a null
                // comment.
                0 -> comment = TypenameFragmentAdapter24.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ended without seeing comment, missingField throws instead of building the
        // result.
        return ReactionCommentArticleSaveMutation.Reaction_comment_article_save(
                comment = comment ?: missingField(reader, "comment")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionCommentArticleSaveMutation.Reaction_comment_article_save) {
        writer.name("comment")
        TypenameFragmentAdapter24.obj(true).toJson(writer, customScalarAdapters, value.comment)
    }

    private val RESPONSE_NAMES = listOf("comment")
}
