/*
 * Reads and writes ArticleAudioFragment.Audio as one JSON object holding both __typename and the
 * audio fragment's fields. resolve scans for __typename, rewinds, and lets VideoDetailsAdapter
 * read the whole object. accept writes the type name and then delegates to the same adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedWrapperAdapter : Resolver<ArticleAudioFragment.Audio> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAudioFragment.Audio {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again.
    reader.rewind()
    // The rewind just before this call lets VideoDetailsAdapter see the fields that the __typename
    // scan passed over.
    val audioFragment = VideoDetailsAdapter.resolve(reader, customScalarAdapters)
    // __typename is required, but the check runs only after the fragment has been read.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return ArticleAudioFragment.Audio(
        __typename = typename,
        audioFragment = audioFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleAudioFragment.Audio,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written without a field name of their own, so they share the
    // object with __typename.
    VideoDetailsAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
  }
}
