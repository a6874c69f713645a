/*
 * Writes the variables of CommentArticleWatcherQuery to a JSON writer, one key per variable.
 * commentId and the three photo-size keys are always written. asUser and asPage appear only when
 * they are Optional2.Present, so an unset optional leaves no key at all rather than a null entry.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CommentArticleWatcherQuery
import r4.JsonWriter

object CommentVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: CommentArticleWatcherQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("commentId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.commentId)
        // Checking Present before calling writer.name keeps each name paired with its value;
        // writing the name and then skipping the value would leave a key with nothing after it.
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.present(Adapters.IdAdapter).write(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.present(Adapters.IdAdapter).write(writer, customScalarAdapters, value.asPage)
        }
        // The size variables go straight through KeyScalarAdapter.writeValue, not through an
        // Adapters wrapper.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
    }
}
