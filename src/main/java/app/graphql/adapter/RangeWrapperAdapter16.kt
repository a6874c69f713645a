/*
 * Converts LocationCategoryQuery.FeedConnection to and from its range field, which is stored in
 * the property range2 and handled by PagedDataAdapter11 wrapped in n4.b_2.c.
 */
package app.graphql.adapter

import app.graphql2.LocationCategoryQuery

/**
 * An adapter for the [LocationCategoryQuery.FeedConnection] object.
 */
object RangeWrapperAdapter16 : n4.a_2<LocationCategoryQuery.FeedConnection> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationCategoryQuery.FeedConnection {
    var _range2: LocationCategoryQuery.FeedRange? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _range2 = n4.b_2.c(PagedDataAdapter11).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return LocationCategoryQuery.FeedConnection(
        range2 = _range2 ?: n4.f_2.a(reader,"range")
    )
  }

  /**
   * The name written is "range", not the property name range2, matching what a looks up in
   * RESPONSE_NAMES.
   */
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationCategoryQuery.FeedConnection) {
    writer.p0("range")
    n4.b_2.c(PagedDataAdapter11).b(writer, customScalarAdapters, value.range2)
  }
}
