package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWrapperAdapter8 {

  private val TYPENAME_NAMES = listOf("__typename")

  /**
   * The __typename argument is only the starting value; a __typename found in the object replaces
   * it.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): ArticleStatsFragment.ArticleAttachmentAudioAttachment {
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(TYPENAME_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object
    reader.rewind()
    // There is no type check, so the audio fragment is parsed for every __typename.
    val onArticleAttachmentAudio = AudioAdapter6.resolve(reader, customScalarAdapters)
    // Checked after the fragment read, so a failure inside AudioAdapter6 surfaces first.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return ArticleStatsFragment.ArticleAttachmentAudioAttachment(
      __typename = __typename,
      onArticleAttachmentAudio = onArticleAttachmentAudio
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.ArticleAttachmentAudioAttachment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AudioAdapter6.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
  }
}
