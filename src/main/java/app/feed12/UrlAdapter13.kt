package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

object UrlAdapter13: Resolver<Share2> {
  private val FIELD_NAMES = listOf("url")

  /**
   * url has no missingField check, so an object without it yields Share2(null).
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Share2 {
    var url: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return Share2(url)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Share2) {
    // The key is written even when url is null.
    writer.name("url")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
