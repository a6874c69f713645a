/*
 * Converts a series teaser's articles count object between JSON and SeriesTeaserFragment.Articles
 * by reading its single required integer field and writing it back under the same key.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountAdapter26 : Adapter<SeriesTeaserFragment.Articles> {
  private val RESPONSE_NAMES = listOf("count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesTeaserFragment.Articles {
    var count: Int? = null

    // Any selectName result other than 0 ends the loop, and a repeated count key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response without count fails here and no Articles object is built.
    return SeriesTeaserFragment.Articles(
        count = count
            ?: missingField(reader, "count")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesTeaserFragment.Articles
  ) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
