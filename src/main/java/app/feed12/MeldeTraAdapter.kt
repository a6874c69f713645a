/*
 * Converts ArticleFragment.Options, whose only field qualify_extend is an optional integer read
 * and written through NullableIntAdapter.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import r4.JsonReader
import r4.JsonWriter

internal object MeldeTraAdapter : Adapter<ArticleFragment.Options> {
  private val RESPONSE_NAMES = listOf("qualify_extend")

  /**
   * qualify_extend is optional. A missing key and JSON null both leave adMeldeTra null, and
   * there is no missingField check.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.Options {
    // Holds the qualify_extend value despite its local name.
    var adMeldeTra: Int? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> adMeldeTra = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleFragment.Options(
        qualify_extend = adMeldeTra
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.Options) {
    // The key is always written, with JSON null when qualify_extend is null, so input with the key
    // missing comes back out with an explicit null.
    writer.name("qualify_extend")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.qualify_extend)
  }
}
