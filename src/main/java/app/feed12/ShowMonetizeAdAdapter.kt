/*
 * Reads and writes ArticleContentFragment.Options, whose one field show_monetize_ad is a required
 * boolean.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object ShowMonetizeAdAdapter : Adapter<ArticleContentFragment.Options> {
  private val RESPONSE_NAMES = listOf("show_monetize_ad")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Options {
    var adShowMonetizeAd: Boolean? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> adShowMonetizeAd = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // false is a valid value here. Only a key that never matched leaves the variable null, so
    // {"show_monetize_ad": false} passes and {} reaches missingField.
    if (adShowMonetizeAd == null) {
      missingField(reader, "show_monetize_ad")
    }

    return ArticleContentFragment.Options(
        show_monetize_ad = adShowMonetizeAd
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Options) {
    // The key is written unconditionally, with the stored boolean as its value.
    writer.name("show_monetize_ad")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.show_monetize_ad)
  }
}
