/*
 * Converts the Attachment field of ArticleAttachMutation between JSON and Kotlin by picking a
 * concrete adapter. Reading picks it by the typename string and writing by the value's subtype.
 * Video goes to ArticleAttachmentAdapter3, audio to ArticleAttachmentAdapter2 and everything else
 * to ArticleAttachmentAdapter, in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

// Dispatches on __typename: ArticleAttachmentVideo, ArticleAttachmentAudio, or any other type.

object ArticleAttachmentAdapter4 : Resolver<ArticleAttachMutation.Attachment> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachMutation.Attachment {
        // readTypename has already consumed the __typename value, so the string is handed to the
        // chosen read call instead of being read again. Any string other than the two listed takes
        // the else branch.
        return  when (val typename = reader.readTypename()) {
            "ArticleAttachmentVideo" -> ArticleAttachmentAdapter3.read(reader, customScalarAdapters, typename) 
            "ArticleAttachmentAudio" -> ArticleAttachmentAdapter2.read(reader, customScalarAdapters, typename) 
            else -> (ArticleAttachmentAdapter.read(reader, customScalarAdapters, typename) ) 
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachMutation.Attachment) {
        // Each subtype is written by the same adapter that reads its typename, so read and write
        // stay paired for each case. A new attachment subtype needs a branch in both methods.
        when (value) {
            is ArticleAttachMutation.ArticleAttachmentVideoAttachment -> ArticleAttachmentAdapter3.write(writer, customScalarAdapters, value)
            is ArticleAttachMutation.ArticleAttachmentAudioAttachment -> ArticleAttachmentAdapter2.write(writer, customScalarAdapters, value)
            is ArticleAttachMutation.OtherAttachment -> ArticleAttachmentAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
