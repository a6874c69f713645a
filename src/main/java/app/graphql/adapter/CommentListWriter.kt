/*
 * Writes the variables of an ArticleVouchersQuery into a JSON object the caller has already
 * opened. articleId, limit and the two size keys are written on every call; before is the only
 * optional one and appears only when its Optional2 wrapper is Present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleVouchersQuery
import com.apollographql.apollo3.api.json.JsonWriter

object CommentListWriter {
    fun write(writer: JsonWriter, value: ArticleVouchersQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("articleId")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.articleId)

        // An Optional2 value that is not Present leaves the before key out of the output entirely.
        // A Present value goes to the nullable string adapter, so it may carry null.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters, value.before)
        }

        // limit is a plain Int written with the non-null int adapter, so it is always present in
        // the output.
        writer.name("limit")
        Adapters.intAdapter.accept(writer, customScalarAdapters, value.limit)

        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
