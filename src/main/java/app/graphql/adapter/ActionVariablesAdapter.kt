/*
 * Writes the arguments of a reaction mutation on a comment or article as named JSON values: an
 * action id, three optional strings (commentId, asUser, asPage) and three size keys. The action
 * goes through EventIdAdapter, the size keys through KeyScalarAdapter, and the optional strings
 * through a present-wrapped nullable string adapter. Nothing here opens or closes an object, so
 * the caller owns the surrounding braces and the key order is fixed by the sequence of calls
 * below.
 */
package app.graphql.adapter

import app.adapter2.EventIdAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ReactionCommentArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ActionVariablesAdapter {

    fun write(
        writer: JsonWriter,
        value: ReactionCommentArticleSaveMutation,
        customScalarAdapters: CustomScalarAdapters,
        isBinary: Boolean,
    ) {
        writer.name("action")
        EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
        // An absent optional is skipped completely, name included, so the server sees no key at
        // all; a Present holding null still emits the key, with its value written by the nullable
        // adapter.
        if (value.commentId is Optional2.Present<*>) {
            writer.name("commentId")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, (value.commentId as Optional2.Present<String?>))
        }
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, (value.asUser as Optional2.Present<String?>))
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, (value.asPage as Optional2.Present<String?>))
        }
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
    }
}
