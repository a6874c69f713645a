/*
 * Reads and writes the nearby-location search object, whose one required field, range, is handled
 * by ListPageAdapter2 through n4.b_2.d.
 */
package app.graphql.adapter

import app.graphql3.SearchLocationNearByQuery

private val RANGE_FIELD_NAMES = listOf("range")

object RangeAdapter27 : n4.a_2<SearchLocationNearByQuery.Search_location> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): SearchLocationNearByQuery.Search_location {
    var range: SearchLocationNearByQuery.Range? = null
    while (true) {
      // Any a1 result other than 0 ends the loop; a repeated range keeps the last value read.
      when (reader.a1(RANGE_FIELD_NAMES)) {
        0 -> range =
          n4.b_2.d(ListPageAdapter2).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If range was never read, n4.f_2.a is called on the reader with the name "range".
    return SearchLocationNearByQuery.Search_location(
      range = range ?: n4.f_2.a(reader, "range"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SearchLocationNearByQuery.Search_location,
  ) {
    writer.p0("range")
    n4.b_2.d(ListPageAdapter2).b(writer, customScalarAdapters, value.range)
  }
}
