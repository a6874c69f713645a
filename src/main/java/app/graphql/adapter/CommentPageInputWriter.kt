/*
 * Writes the variables of CommentArticleReactionQuery: the comment id first, then the four
 * optional paging and reaction arguments, then the two profile photo sizes. Each optional is
 * unwrapped from Optional2.Present and cast to its type before its adapter sees it; reaction goes
 * through EventIdAdapter wrapped as nullable.
 */
package app.graphql.adapter

import app.adapter2.EventIdAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CommentArticleReactionQuery
import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes the CommentArticleReactionQuery variables; an absent optional leaves its key out. */
object CommentPageInputWriter {
    fun writeVariables(writer: JsonWriter, value: CommentArticleReactionQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("commentId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.commentId)
        (value.before as? Optional2.Present<*>)?.let {
            writer.name("before")
            Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, it.value as String?)
        }
        (value.after as? Optional2.Present<*>)?.let {
            writer.name("after")
            Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, it.value as String?)
        }
        (value.limit as? Optional2.Present<*>)?.let {
            writer.name("limit")
            Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, it.value as Int?)
        }
        (value.reaction as? Optional2.Present<*>)?.let {
            writer.name("reaction")
            Adapters.nullable(EventIdAdapter).accept(writer, customScalarAdapters, it.value as ReactionActionEnum?)
        }
        // The two size keys are written on every call, after all optional keys.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
