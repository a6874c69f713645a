/*
 * Serializes the variables of CommentArticleSaveEditMutation as fields of a JSON object the caller
 * has already opened, in a fixed key order. The id and the five size values are written on every
 * call. newComment, photoId, asUser and asPage appear only when their Optional2 is Present, so an
 * absent optional is left out entirely rather than sent as null.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CommentArticleSaveEditMutation
import com.apollographql.apollo3.api.json.JsonWriter

object CommentInputWriter {
    fun write(
        writer: JsonWriter,
        value: CommentArticleSaveEditMutation,
        customScalarAdapters: CustomScalarAdapters,
        writeDefaults: Boolean
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        // The Present<*> check guards the unchecked cast below. A Present that holds null still
        // writes the key, and its value goes through NullableStringAdapter.
        if (value.newComment is Optional2.Present<*>) {
            writer.name("newComment")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(
                writer,
                customScalarAdapters,
                value.newComment as Optional2.Present<String?>
            )
        }
        if (value.photoId is Optional2.Present<*>) {
            writer.name("photoId")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(
                writer,
                customScalarAdapters,
                value.photoId as Optional2.Present<String?>
            )
        }
        // asUser and asPage are checked independently, so both, one or neither can be sent. For
        // example, a Present asPage with an absent asUser writes only the asPage key.
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(
                writer,
                customScalarAdapters,
                value.asUser as Optional2.Present<String?>
            )
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(
                writer,
                customScalarAdapters,
                value.asPage as Optional2.Present<String?>
            )
        }
        // Each size value goes straight to KeyScalarAdapter with no Present check, so these keys
        // can never be omitted.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
