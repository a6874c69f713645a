/*
 * Reads ArticlePreviewFragment.Audio in two passes over one JSON object. The first pass reads only
 * __typename; after a rewind, the whole object goes to VideoDetailsAdapter to build audioFragment.
 * toJson writes the same two parts back into a single object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object ProfileTypenameAdapter : Adapter<ArticlePreviewFragment.Audio> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Audio {
    var typeName: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without the rewind, VideoDetailsAdapter would miss any field that the __typename scan had
    // already moved past.
    reader.rewind()
    val audioAdapterFragment = VideoDetailsAdapter.fromJson(reader, customScalarAdapters)

    if (typeName == null) {
      missingField(reader, "__typename")
    }

    return ArticlePreviewFragment.Audio(
        __typename = typeName,
        audioFragment = audioAdapterFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Audio) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // VideoDetailsAdapter adds its fields to the object that is already open, so no name call
    // comes before it.
    VideoDetailsAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
  }
}
