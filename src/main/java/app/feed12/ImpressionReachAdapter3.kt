/*
 * Reads and writes the impression and reach counts of ArticleFragment.SponsorStat. Both counts are
 * nullable and neither is checked, so fromJson never calls missingField. An object with neither
 * field yields SponsorStat(null, null).
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import r4.JsonReader
import r4.JsonWriter

public object ImpressionReachAdapter3 : Adapter<ArticleFragment.SponsorStat> {
  private val RESPONSE_NAMES: List<String> = listOf("impression", "reach")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleFragment.SponsorStat {
    var impression: Int? = null
    var reach: Int? = null
    // The labelled loop ends when selectName returns anything other than 0 or 1. A field given
    // twice keeps its last value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> impression = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> reach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ArticleFragment.SponsorStat(impression, reach)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleFragment.SponsorStat
  ) {

    // Both names are always written, even when their values are null.
    writer.name("impression")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.impression)

    writer.name("reach")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.reach)
  }
}
