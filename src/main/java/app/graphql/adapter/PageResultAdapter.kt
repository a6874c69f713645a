/*
 * Reads and writes the search range object, which has an optional before string and a required
 * data list of items handled by TypenameWrapperAdapter19.
 */
package app.graphql.adapter

import app.graphql3.SearchTopQuery

private val PAGE_RESULT_FIELD_NAMES = listOf("before", "data")

object PageResultAdapter : n4.a_2<SearchTopQuery.Range> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): SearchTopQuery.Range {
    var before: String? = null
    var data: List<SearchTopQuery.Data1>? = null
    while (true) {
      when (reader.a1(PAGE_RESULT_FIELD_NAMES)) {
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        // The read side and the write side wrap TypenameWrapperAdapter19 (with flag true) in the
        // same two n4.b_2 layers, so both sides must change together.
        1 -> data =
          n4.b_2.a(n4.b_2.c(TypenameWrapperAdapter19, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // before may stay null when it is absent, but a missing data field is handed to n4.f_2.a.
    return SearchTopQuery.Range(
      data = data ?: n4.f_2.a(reader, "data"),
      before = before,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SearchTopQuery.Range,
  ) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(TypenameWrapperAdapter19, true)).d(writer, customScalarAdapters, value.data)
  }
}
