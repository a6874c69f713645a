/*
 * Reads and writes ArticlePreviewFragment.Options, whose one optional integer comes from the JSON
 * key "qualify_extend".
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MeldeTraAdapter3 : Resolver<ArticlePreviewFragment.Options> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("qualify_extend")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    // The local is named meldeTra while the JSON key is qualify_extend, and selectName maps that
    // key to index 0.
    var meldeTra: Int? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> meldeTra = Adapters.NullableIntAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an object without qualify_extend still builds Options(null) and
    // fail is never called.
    ArticlePreviewFragment.Options(meldeTra)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Options) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Options) {
    // The key is written even when meldeTra is null.
    name("qualify_extend")
    Adapters.NullableIntAdapter.accept(this, customScalarAdapters, value.qualify_extend)
  }
}
