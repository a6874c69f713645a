/*
 * Converts between reader/writer values and SuggestAccountQuery.Data, whose only field, search, is
 * read and written through RangeAdapter34.
 */
package app.graphql.adapter

import app.graphql3.SuggestAccountQuery.Data
import app.graphql3.SuggestAccountQuery.Search

object SearchAdapter3 : n4.a_2<Data> {
  private val RESPONSE_NAMES = listOf("search")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
    var search: Search? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> search = n4.b_2.d(RangeAdapter34, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // When "search" never arrives, the field takes the result of n4.f_2.a with the reader and the
    // name "search".
    return Data(
      search = search ?: n4.f_2.a(reader, "search")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Data
  ) {
    writer.p0("search")
    n4.b_2.d(RangeAdapter34, false, 1, null).b(writer, customScalarAdapters, value.search)
  }
}
