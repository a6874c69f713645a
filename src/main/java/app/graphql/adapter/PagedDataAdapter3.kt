/*
 * Reads and writes PageAccountBansQuery.Range with the fields "before" and "data". Their positions
 * in RESPONSE_NAMES are the indices 0 and 1 matched by the parse loop, so that list and the when
 * branches have to change together.
 */
package app.graphql.adapter

import app.graphql3.PageAccountBansQuery

internal object PagedDataAdapter3 : n4.a_2<PageAccountBansQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageAccountBansQuery.Range {
    var before: String? = null
    var data: List<PageAccountBansQuery.Item>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        1 -> data =
            n4.b_2.a(n4.b_2.c(UnionAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only data falls back to n4.f_2.a when it is missing. before is read through n4.b_2.i and
    // passed on as it is, so it can stay null.
    return PageAccountBansQuery.Range(
      before = before,
      data = data ?: n4.f_2.a(reader, "data"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageAccountBansQuery.Range
  ) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(UnionAdapter, true)).d(writer, customScalarAdapters,
        value.data)
  }
}
