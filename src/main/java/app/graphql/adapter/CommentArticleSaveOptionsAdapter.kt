/*
 * Maps the Data of CommentArticleSaveMutation to and from JSON. Its single key,
 * comment_article_save_options, carries a comment object handled by TypenameWrapperAdapter26
 * inside a nullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.nullable
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CommentArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CommentArticleSaveOptionsAdapter : Resolver<CommentArticleSaveMutation.Data> {
    private val FIELD_NAMES = AbstractQueueBase.of("comment_article_save_options")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleSaveMutation.Data {
        var comment: CommentArticleSaveMutation.Comment? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            comment = Adapters.wrapped(TypenameWrapperAdapter26, true).nullable().resolve(reader, customScalarAdapters) 
        }

        // No fail check follows the loop, so when the key is absent, comment stays null and Data
        // is built with null.
        return CommentArticleSaveMutation.Data(
            comment = comment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleSaveMutation.Data) {
        // The JSON key differs from the comment property name, and resolve and accept each spell
        // it out, so a rename must change both places.
        writer.name("comment_article_save_options")
        Adapters.wrapped(TypenameWrapperAdapter26, true).nullable().accept(writer, customScalarAdapters, value.comment)
    }
}
