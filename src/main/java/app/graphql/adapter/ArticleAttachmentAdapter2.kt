/*
 * Decodes and encodes ArticleAttachMutation.ArticleAttachmentAudioAttachment, which holds a
 * __typename and up to two inline-fragment views of one JSON object. read first scans for
 * __typename. It then rewinds the reader before each fragment so each fragment adapter parses the
 * object from its start. The video view is built only when its type condition matches, while the
 * audio view is always built. write mirrors this order: __typename, then video if present, then
 * audio.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Union type adapter for ArticleAttachMutation.ArticleAttachmentAudioAttachment */
public object ArticleAttachmentAdapter2 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * The caller passes in the __typename it has already read, and a __typename key met again in the
   * stream overwrites it.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): ArticleAttachMutation.ArticleAttachmentAudioAttachment {
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var video: ArticleAttachMutation.OnArticleAttachmentVideo? = null
    if (app.coroutine.context.TypeConditions.possibleTypes("ArticleAttachmentVideo").evaluate(
      customScalarAdapters.variables, __typename, customScalarAdapters.deferredFragmentIds, null
    )) {
      // The scan above has already consumed keys, so without this rewind the fragment adapter
      // would start partway through the object.
      reader.rewind()
      video = VideoAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val audio = AudioAdapter.resolve(reader, customScalarAdapters)

    return ArticleAttachMutation.ArticleAttachmentAudioAttachment(
      __typename = __typename,
      onArticleAttachmentVideo = video,
      onArticleAttachmentAudio = audio
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleAttachMutation.ArticleAttachmentAudioAttachment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    value.onArticleAttachmentVideo?.let { VideoAdapter.write(writer, customScalarAdapters, it) }
    AudioAdapter.write(writer, customScalarAdapters, value.onArticleAttachmentAudio)
  }
}
