/*
 * Converts an OrganicStat to and from JSON with two nullable integer fields, impression and reach.
 * fromJson fills whichever names it meets, in any order, and leaves absent ones null. toJson
 * writes both pairs, nulls included, without opening or closing the enclosing object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImpressionReachAdapter : Adapter<ArticleFragment.OrganicStat> {
  /**
   * The position of each name is the index that selectName returns, so 0 means impression and 1
   * means reach.
   */
  private val KEYS: List<String> = listOf("impression", "reach")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.OrganicStat {
    var _impression: Int? = null
    var _reach: Int? = null
    while (true) {
      // Any result other than 0 or 1 ends the loop.
      when (reader.selectName(KEYS)) {
        0 -> _impression = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _reach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleFragment.OrganicStat(
      impression = _impression,
      reach = _reach
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.OrganicStat) {
    writer.name("impression")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.impression)
    writer.name("reach")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.reach)
  }
}
