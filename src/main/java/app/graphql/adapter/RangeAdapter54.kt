/*
 * Reads and writes the search_location_poi object of the location POI search. Its only field is
 * "range", parsed and written through n4.b_2.c(DataWrapperAdapter3, false) on both sides.
 */
package app.graphql.adapter

import app.graphql3.SearchLocationPoiQuery

internal object RangeAdapter54 : n4.a_2<SearchLocationPoiQuery.Search_location_poi> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SearchLocationPoiQuery.Search_location_poi {
    var range: SearchLocationPoiQuery.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Any result other than 0 ends the loop, and a repeated "range" key replaces the earlier
        // value.
        0 -> range = n4.b_2.c(DataWrapperAdapter3, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing range is not passed over silently: the field name goes to n4.f_2.a before
    // construction.
    if (range == null) {
      n4.f_2.a(reader, "range")
    }
    return SearchLocationPoiQuery.Search_location_poi(
      range = range
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SearchLocationPoiQuery.Search_location_poi,
  ) {
    writer.p0("range")
    n4.b_2.c(DataWrapperAdapter3,
        false).b(writer, customScalarAdapters, value.range)
  }
}
