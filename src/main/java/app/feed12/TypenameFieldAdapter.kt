/*
 * Reads and writes ArticleMonetizedFragment.Audio, which pairs a required __typename with an audio
 * fragment taken from the same JSON object. fromJson scans for __typename, rewinds, and hands the
 * whole object to VideoDetailsAdapter. toJson writes __typename and then lets that adapter write
 * its fields beside it.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

public object TypenameFieldAdapter : Adapter<ArticleMonetizedFragment.Audio> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleMonetizedFragment.Audio {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    // The fragment is parsed even when __typename is missing; missingField is reached only after
    // this call returns.
    val audioFragment = VideoDetailsAdapter.fromJson(reader, customScalarAdapters)
    typename?.let {
      return ArticleMonetizedFragment.Audio(__typename = it, audioFragment = audioFragment)
    }
    missingField(reader, "__typename")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleMonetizedFragment.Audio
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No field name precedes this call, so the fragment's fields are merged into this object
    // rather than nested.
    VideoDetailsAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
  }
}
