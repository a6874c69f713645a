/*
 * Converts ArticleStatsFragment.Categories to and from a JSON object with one required key, range,
 * whose value is a nested object handled by DataListAdapter7 through obj(). A Categories without
 * range cannot be built: fromJson throws through missingField instead.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter20 : Adapter<ArticleStatsFragment.Categories> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Categories {
    var range: ArticleStatsFragment.Range? = null

    while (true) {
      when (reader.selectName(RANGE_FIELDS)) {
        // obj() is called without buffering, so DataListAdapter7 reads the nested object as a
        // stream.
        0 -> range = DataListAdapter7.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (range == null) {
      missingField(reader, "range")
    }

    return ArticleStatsFragment.Categories(
      range = range
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Categories) {
    writer.name(RANGE_FIELDS[0])
    DataListAdapter7.obj().toJson(writer, customScalarAdapters, value.range)
  }

  private val RANGE_FIELDS = listOf("range")
}
