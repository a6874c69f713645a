/*
 * Reads and writes an ArticleUploadFragment.ArticleAttachmentVideoAttachment, whose fields are
 * split among per-type fragments sharing one JSON object. readAttachment first scans for
 * __typename, then rewinds and reads the same object again through VideoAdapter. When __typename
 * satisfies the ArticleAttachmentAudio type condition, it reads the object once more through
 * AudioDataAdapter. writeAttachmentValue writes __typename and then lets each fragment adapter add
 * its fields to the current object, giving the flat shape the reader expects.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentAdapter5 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * The caller passes the __typename it has already seen; a "__typename" field read here replaces
   * it.
   */
  fun readAttachment(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): ArticleUploadFragment.ArticleAttachmentVideoAttachment {
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // The scan above has consumed fields, so the reader must return to the object's start before
    // VideoAdapter reads it.
    reader.rewind()
    // The video part is resolved for every __typename. Only the audio part depends on a type
    // condition.
    val onArticleAttachmentVideo = VideoAdapter.resolve(reader, customScalarAdapters)
    val onArticleAttachmentAudio =
        if (TypeConditions.evaluate(TypeConditions.compiledType("ArticleAttachmentAudio"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          // A second rewind is needed because VideoAdapter has already moved the reader through
          // the object.
          reader.rewind()
          AudioDataAdapter.resolve(reader, customScalarAdapters)
        } else {
          null
        }

    return ArticleUploadFragment.ArticleAttachmentVideoAttachment(
        __typename = __typename,
        onArticleAttachmentVideo = onArticleAttachmentVideo,
        onArticleAttachmentAudio = onArticleAttachmentAudio
    )
  }

  fun writeAttachmentValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleUploadFragment.ArticleAttachmentVideoAttachment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    VideoAdapter.writeVideo(writer, customScalarAdapters, value.onArticleAttachmentVideo)
    // Audio fields are written only when present, mirroring the type check in readAttachment,
    // while the video fields are written in every case.
    if (value.onArticleAttachmentAudio != null) {
      AudioDataAdapter.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
    }
  }
}
