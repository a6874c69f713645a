/*
 * Reads and writes an attachment that carries a __typename plus up to three typed sub-parts. read
 * starts from a typename its caller has already read, and replaces it if a "__typename" key
 * follows. It then rewinds the reader before each sub-part so that each adapter parses the same
 * object from the start. The audio part is always parsed. The video and covers parts are parsed
 * only when TypeConditions.matches accepts the typename against the possible and fragment types
 * held in customScalarAdapters. write mirrors this order: typename first, then each part that is
 * present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import r4.JsonReader
import r4.JsonWriter

object ArticleAttachmentAdapter4 {
  private val FIELD_NAMES: List<String> = listOf(
      "__typename"
      )

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): ArticleAttachmentAudioFragment {
    // Starts with the caller's typename. A "__typename" key among the remaining fields overwrites
    // it.
    var __typename1: String? = __typename
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename1 = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val valueTypename = __typename1 ?: throw IllegalStateException("__typename was not found")

    var onArticleAttachmentVideo: ArticleAttachmentFragment.OnArticleAttachmentVideo? = null
    // For example, a typename that matches ArticleAttachmentVideo but not ArticleAttachmentCovers
    // gives a non-null video part and a null covers part.
    if (TypeConditions.matches(TypeConditions.compiledType("ArticleAttachmentVideo"),
          customScalarAdapters.possibleTypes, valueTypename,
          customScalarAdapters.fragmentTypes, null)) {
      // Rewind so the fragment adapter reads the object again
      reader.rewind()
      onArticleAttachmentVideo = VideoAdapter4.resolve(reader, customScalarAdapters)
    } 

    // This rewind is needed even when the video check failed, because the loop above has already
    // moved the reader past the fields it read.
    reader.rewind()
    val onArticleAttachmentAudio = AudioAdapter5.resolve(reader, customScalarAdapters)

    var onArticleAttachmentCovers: ArticleAttachmentFragment.OnArticleAttachmentCovers? = null
    if (TypeConditions.matches(TypeConditions.compiledType("ArticleAttachmentCovers"),
          customScalarAdapters.possibleTypes, valueTypename,
          customScalarAdapters.fragmentTypes, null)) {
      // Rewind so the fragment adapter reads the object again
      reader.rewind()
      onArticleAttachmentCovers = CoversAdapter.resolve(reader, customScalarAdapters)
    } 

    return ArticleAttachmentAudioFragment(
      typename = valueTypename,
      onArticleAttachmentVideo = onArticleAttachmentVideo,
      onArticleAttachmentAudio = onArticleAttachmentAudio,
      onArticleAttachmentCovers = onArticleAttachmentCovers
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleAttachmentAudioFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

    // Absent parts are skipped. The audio part has no check because read always sets it.
    if (value.onArticleAttachmentVideo != null) {
      VideoAdapter4.write(writer, customScalarAdapters,
          value.onArticleAttachmentVideo)
    }

    AudioAdapter5.accept(writer, customScalarAdapters,
        value.onArticleAttachmentAudio)

    if (value.onArticleAttachmentCovers != null) {
      CoversAdapter.toJson(writer, customScalarAdapters, value.onArticleAttachmentCovers)
    }
  }
}
