/*
 * Converts an UploadPrepare between JSON and its model, with "url" and "key" both required
 * strings. resolve reads the keys in any order in one pass, then checks url before key. accept
 * writes url and then key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UploadPrepareMutation.UploadPrepare
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UrlKeyAdapter : Resolver<UploadPrepare> {
  private val RESPONSE_NAMES = listOf("url", "key")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadPrepare {
    var _url: String? = null
    var _key: String? = null

    while (true) {
      // Index 0 is "url" and index 1 is "key", taken from their places in RESPONSE_NAMES, so
      // reordering that list would swap which field each value lands in.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _url = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> _key = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val url = _url
    // An object with only "key", for example {"key":"a"}, leaves url null and reaches
    // CoroutineFailures.fail with "url" before key is checked.
    if (url == null) {
      CoroutineFailures.fail(reader, "url")
    }

    val key = _key
    if (key == null) {
      CoroutineFailures.fail(reader, "key")
    }

    return UploadPrepare(
      url = url,
      key = key
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadPrepare) {
    writer.name("url")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.url)

    writer.name("key")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.key)
  }
}
