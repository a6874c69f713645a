/*
 * Writes the variables of an ArticleSaveRescheduleMutation. The four string variables articleId,
 * publishedTime, asUser and asPage are each written only when they are Optional2.Present. The five
 * image size variables always follow and are encoded by KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleSaveRescheduleMutation
import r4.JsonWriter

object PostVariablesAdapter {
    
    fun writeVariables(writer: JsonWriter, value: ArticleSaveRescheduleMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // For example, with only articleId present and the other three absent, the output is
        // articleId followed directly by sizeProfilePhotoS and the remaining size keys. Absent
        // variables contribute neither a name nor a value.
        if (value.articleId is Optional2.Present<*>) {
            writer.name("articleId")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.articleId)
        }
        if (value.publishedTime is Optional2.Present<*>) {
            writer.name("publishedTime")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.publishedTime)
        }
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asPage)
        }
        // The size keys are written unconditionally and in this fixed order, after every optional
        // variable that is present.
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
