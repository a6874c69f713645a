/*
 * Reads and writes PageCategoriesQuery.PageCategories, which has one "range" field. Its
 * PageCategoriesQuery.Range object is handled by DataFieldAdapter wrapped through n4.b_2.c. If
 * range is still null after parsing, n4.f_2.a is called with "range" in its place.
 */
package app.graphql.adapter

import app.graphql3.PageCategoriesQuery

internal object RangeAdapter19 : n4.a_2<PageCategoriesQuery.PageCategories> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PageCategoriesQuery.PageCategories {
    var range: PageCategoriesQuery.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.c(DataFieldAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageCategoriesQuery.PageCategories(
      range = range ?: n4.f_2.a(reader, "range"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageCategoriesQuery.PageCategories
  ) {
    writer.p0("range")
    n4.b_2.c(DataFieldAdapter).b(writer, customScalarAdapters, value.range)
  }
}
