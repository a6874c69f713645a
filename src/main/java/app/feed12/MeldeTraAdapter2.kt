/*
 * Converts the Options object of an ArticleStatsFragment to and from JSON, with a single nullable
 * Int under the key qualify_extend.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [ArticleStatsFragment.Options]: qualify_extend stays null when absent or null.
 */
object MeldeTraAdapter2 : Resolver<ArticleStatsFragment.Options> {
  private val RESPONSE_NAMES = listOf("qualify_extend")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Options {
    // The value is held in a local named meldeTra but stored in the qualify_extend property; if
    // the key is returned again, the last value read wins.
    var meldeTra: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> meldeTra = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleStatsFragment.Options(meldeTra)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Options) {
    // The key name is written for every value, null included, so the output always contains
    // qualify_extend.
    writer.name("qualify_extend")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.qualify_extend)
  }
}
