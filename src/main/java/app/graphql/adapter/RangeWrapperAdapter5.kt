/*
 * Reads and writes RecentAndPopularTopicsQuery.Recent_topics, whose single range field is
 * delegated to BeforeDataAdapter9 through n4.b_2.c in both directions.
 */
package app.graphql.adapter

import app.graphql3.RecentAndPopularTopicsQuery

object RangeWrapperAdapter5 : n4.a_2<RecentAndPopularTopicsQuery.Recent_topics> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentAndPopularTopicsQuery.Recent_topics {
    // Null until index 0 matches. If it never does, n4.f_2.a(reader, "range") supplies the value
    // for the constructor.
    var range: RecentAndPopularTopicsQuery.Range? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.c(BeforeDataAdapter9).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return RecentAndPopularTopicsQuery.Recent_topics(
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: RecentAndPopularTopicsQuery.Recent_topics,
  ) {
    // b writes the name "range" before the value, the same name that a looks up.
    writer.p0("range")
    n4.b_2.c(BeforeDataAdapter9).b(writer, customScalarAdapters, value.range)
  }
}
