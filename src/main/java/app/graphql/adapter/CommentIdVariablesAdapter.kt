/*
 * Emits the query's variable as one name/value pair; write never opens or closes an object, so the
 * pair lands in whatever object the writer is currently inside.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.LannoVelCommentArticleQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the single required commentId variable of LannoVelCommentArticleQuery as a string.
 */
object CommentIdVariablesAdapter {

    fun write(
        writer: JsonWriter,
        value: LannoVelCommentArticleQuery,
        customScalarAdapters: CustomScalarAdapters,
        isBinary: Boolean,
    ) {
        writer.name("commentId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.commentId)
    }
}
