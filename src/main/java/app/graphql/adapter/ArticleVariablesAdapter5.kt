/*
 * Writes the arguments of ArticleAttachCoverMutation: a required article id, a list of attachment
 * id strings, five size keys serialized by KeyScalarAdapter, and the optional asPage and asUser
 * strings. Every key is emitted in a fixed order into an object the caller opens, and no method
 * here reads variables back.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleAttachCoverMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleVariablesAdapter5 {

    fun write(
        writer: JsonWriter,
        value: ArticleAttachCoverMutation,
        customScalarAdapters: CustomScalarAdapters,
        isBinary: Boolean,
    ) {
        writer.name("articleId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
        writer.name("attachmentIds")
        // Each element of attachmentIds goes through the non-null string adapter wrapped by
        // Adapters.list, so the value is written as a list of plain strings.
        Adapters.list(Adapters.StringAdapter).accept(writer, customScalarAdapters, value.attachmentIds)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        // The optional ids come after all the size keys and appear only when Present; an absent
        // value leaves out both the name and the value.
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, (value.asPage as Optional2.Present<String?>))
        }
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, (value.asUser as Optional2.Present<String?>))
        }
    }
}
