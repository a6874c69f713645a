/*
 * Reads and writes an article attachment whose concrete kind is known only from its __typename.
 * resolve reads the type name first and picks the adapter for video, audio or any other type.
 * accept picks the writer from the value's Kotlin subtype, so each kind goes through the same
 * adapter in both directions.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object AttachmentAdapter6 : Resolver<ArticleUploadFragment.ArticleAttachment> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleUploadFragment.ArticleAttachment {
    val __typename = reader.readTypename()
    // Any type name other than these two is passed on to AttachmentAdapter.
    return when (__typename) {
      "ArticleAttachmentVideo" -> AttachmentAdapter5.readAttachment(reader, customScalarAdapters, __typename)
      "ArticleAttachmentAudio" -> AttachmentAdapter4.fromJson(reader, customScalarAdapters, __typename)
      else -> AttachmentAdapter.parseAttachment(reader, customScalarAdapters, __typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment.ArticleAttachment) {
    when (value) {
      is ArticleUploadFragment.ArticleAttachmentVideoAttachment -> AttachmentAdapter5.writeAttachmentValue(writer, customScalarAdapters, value)
      is ArticleUploadFragment.ArticleAttachmentAudioAttachment -> AttachmentAdapter4.toJson(writer, customScalarAdapters, value)
      is ArticleUploadFragment.OtherAttachment -> AttachmentAdapter.writeAttachment(writer, customScalarAdapters, value)
    }
  }
}
