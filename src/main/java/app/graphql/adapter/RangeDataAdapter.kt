/*
 * Reads and writes SearchLocationByKeywordQuery.SearchLocationResult, a wrapper around one range
 * field whose content BeforeDataSectionAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql3.SearchLocationByKeywordQuery

object RangeDataAdapter : n4.a_2<SearchLocationByKeywordQuery.SearchLocationResult> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchLocationByKeywordQuery.SearchLocationResult {
    var range: SearchLocationByKeywordQuery.SearchRange? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Index 0 is the position of "range" in RESPONSE_NAMES. Any other value ends the loop and
        // moves on to building the result.
        0 -> range = n4.b_2.c(BeforeDataSectionAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If range was never read, it falls back to n4.f_2.a(reader, "range").
    return SearchLocationByKeywordQuery.SearchLocationResult(
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SearchLocationByKeywordQuery.SearchLocationResult,
  ) {
    writer.p0("range")
    n4.b_2.c(BeforeDataSectionAdapter).b(writer, customScalarAdapters, value.range)
  }
}
