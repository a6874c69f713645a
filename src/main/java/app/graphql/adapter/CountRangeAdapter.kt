/*
 * Reads and writes ArticlesPageSeriesQuery.Articles from two required fields. count uses b_2.b and
 * range uses DataBeforeAdapter wrapped by b_2.d. b writes them in the order they appear in
 * RESPONSE_NAMES, with the same adapter chains.
 */
package app.graphql.adapter

import app.graphql3.ArticlesPageSeriesQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object CountRangeAdapter : a_2<ArticlesPageSeriesQuery.Articles> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "count",
    "range"
  )

  public override fun a(reader: f_2, customScalarAdapters: a0_2): ArticlesPageSeriesQuery.Articles {
    var count: Int? = null
    var range: ArticlesPageSeriesQuery.Range? = null
    while (true) {
      // Branch numbers 0 and 1 line up with the positions of "count" and "range" in
      // RESPONSE_NAMES, so reordering that list means renumbering these branches.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = b_2.b.a(reader, customScalarAdapters)
        1 -> range = b_2.d(DataBeforeAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either field still null after the loop is handed to n4.f_2.a under its own response name.
    return ArticlesPageSeriesQuery.Articles(
        count = count ?: n4.f_2.a(reader, "count"),
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: ArticlesPageSeriesQuery.Articles,
  ) {
    writer.p0("count")
    b_2.b.b(writer, customScalarAdapters, value.count)
    writer.p0("range")
    b_2.d(DataBeforeAdapter, false).b(writer, customScalarAdapters, value.range)
  }
}
