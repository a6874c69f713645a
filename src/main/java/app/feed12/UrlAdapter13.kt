/*
 * Reads and writes VoucherContentFragment.Share, an object with one optional url string.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter13: Resolver<VoucherContentFragment.Share> {
  private val FIELD_NAMES = listOf("url")

  /**
   * url has no missingField check, so an object without it yields VoucherContentFragment.Share(null).
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherContentFragment.Share {
    var url: String? = null

    // Only url is matched, and the loop ends at the first other selectName result. url stays null
    // if it never appeared.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return VoucherContentFragment.Share(url)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherContentFragment.Share) {
    // The url key is written on every call, even when value.url is null.
    writer.name("url")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
