/*
 * Converts a JSON object with an optional url field to and from ArticlePreviewFragment.Share,
 * reading and writing the value through NullableStringAdapter.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter9 : Resolver<ArticlePreviewFragment.Share> {
  private val RESPONSE_NAMES = listOf("url")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Share {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // No presence check follows the loop, so an object without url gives a Share whose url is
    // null, as does a null read by NullableStringAdapter.
    return ArticlePreviewFragment.Share(
        url = url
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Share) {
    writer.name("url")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
  }
}
