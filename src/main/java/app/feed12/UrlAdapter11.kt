/*
 * Reads and writes Security.Share, whose one field, url, is matched by name through RESPONSE_NAMES
 * and converted with NullableStringAdapter in both directions. resolve and accept are the Resolver
 * entry points and forward to read and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * url is optional. NullableStringAdapter is used and there is no fail check, so an absent or null
 * url gives a Security.Share with a null url.
 */
object UrlAdapter11 : Resolver<Security.Share> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Security.Share {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated url key overwrites the earlier one, so the last value read is kept.
        0 -> url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    return Security.Share(
      url
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Security.Share
  ) {
    // The "url" key is written even when url is null, and the null is passed on to
    // NullableStringAdapter.
    writer.name("url")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Security.Share = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Security.Share) =
      write(writer, customScalarAdapters, value as Security.Share)

  private val RESPONSE_NAMES: List<String> = listOf<String>("url")
}
