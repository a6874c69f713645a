/*
 * Converts PageFragment.Share, which has only a nullable url, to and from JSON.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter : Resolver<PageFragment.Share> {
  private val RESPONSE_KEYS = listOf("url")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PageFragment.Share {
    var url: String? = null
    // No rewind follows because nothing else reads this object after the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing url key and an explicit null both leave url as null.
    return PageFragment.Share(
      url = url,
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageFragment.Share,
  ) {
    writeBody(writer, customScalarAdapters, value)
  }

  fun writeBody(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageFragment.Share,
  ) {
    // The url key is written even when its value is null.
    writer.name("url")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
