/*
 * Writes the variables of ArticleSavePostNowMutation as name/value pairs into a JSON object that
 * the caller has already opened, since no begin or end call appears here. The three id fields are
 * sent only when they are set. The five size fields are always sent through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.present
import app.graphql3.ArticleSavePostNowMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleVariablesAdapter {
    fun write(writer: JsonWriter, value: ArticleSavePostNowMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // If an Optional2 value is not Present, neither its key nor a value is written, so the
        // variable is left out rather than sent as null.
        if (value.articleId is Optional2.Present<*>) {
            writer.name("articleId")
            present(NullableStringAdapter).write(writer, customScalarAdapters, value.articleId)
        }
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            present(NullableStringAdapter).write(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            present(NullableStringAdapter).write(writer, customScalarAdapters, value.asPage)
        }
        // Each name call must come before its value; a value written without one would break the
        // object's key/value pairing.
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
