/*
 * Picks the adapter for an attachment. When reading, readTypename gives the type name, and the
 * matching adapter reads the rest with that name passed in. When writing, the Kotlin subtype of
 * the value picks the adapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/**
 * The attachment of an attached article, a union: a video attachment, an audio attachment, or any
 * other type, each read by its adapter as __typename picks it.
 */
object AttachmentFieldAdapter : Resolver<ArticleAttachMutation.Attachment> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachMutation.Attachment {
    val typename = reader.readTypename()
    // Any name other than the two listed, including types added later on the server, falls to
    // ArticleAttachmentAdapter and becomes the other-attachment case.
    return when (typename) {
      "ArticleAttachmentVideo" -> ArticleAttachmentAdapter3.read(reader, customScalarAdapters, typename)
      "ArticleAttachmentAudio" -> ArticleAttachmentAdapter2.read(reader, customScalarAdapters, typename)
      else -> ArticleAttachmentAdapter.read(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachMutation.Attachment) {
    // Writing has no typename step here; the chosen adapter gets only the value.
    when (value) {
      is ArticleAttachMutation.ArticleAttachmentVideoAttachment -> ArticleAttachmentAdapter3.write(writer, customScalarAdapters, value)
      is ArticleAttachMutation.ArticleAttachmentAudioAttachment -> ArticleAttachmentAdapter2.write(writer, customScalarAdapters, value)
      is ArticleAttachMutation.OtherAttachment -> ArticleAttachmentAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
