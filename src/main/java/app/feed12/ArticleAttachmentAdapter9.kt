/*
 * Reads and writes the polymorphic attachment of an article preview by choosing one of three
 * adapters. resolve picks the reader from the object's __typename and passes that name on to it,
 * while accept picks the writer from the value's Kotlin subtype, so each reader and writer pair
 * must stay matched.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object ArticleAttachmentAdapter9 : Resolver<ArticlePreviewFragment.Attachment> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Attachment {
    val typename = reader.readTypename()

    // "ArticleAttachmentAudio" goes to ArticleAttachmentAdapter7 and "ArticleAttachmentVideo" to
    // ArticleAttachmentAudioAdapter2. Any other typename, including one not known here, falls
    // through to ArticleAttachmentAdapter3 rather than failing.
    return when {
      typename == "ArticleAttachmentAudio" -> {
        ArticleAttachmentAdapter7.read(reader, customScalarAdapters, typename)
      }
      typename == "ArticleAttachmentVideo" -> {
        ArticleAttachmentAudioAdapter2.readArticleAttachmentAudio(reader, customScalarAdapters, typename)
      }
      else -> ArticleAttachmentAdapter3.fromJson(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlePreviewFragment.Attachment,
  ) {
    // Each subtype is written by the same adapter that reads it in resolve.
    when (value) {
      is ArticlePreviewFragment.OtherAttachment -> ArticleAttachmentAdapter3.toJson(writer, customScalarAdapters, value)
      is ArticlePreviewFragment.ArticleAttachmentVideoAttachment -> {
        ArticleAttachmentAudioAdapter2.writeArticleAttachmentAudio(writer, customScalarAdapters, value)
      }
      is ArticlePreviewFragment.ArticleAttachmentAudioAttachment -> {
        ArticleAttachmentAdapter7.write(writer, customScalarAdapters, value)
      }
    }
  }
}
