/*
 * Reads and writes InvestRecentSearchesQuery.Range, whose only field "data" is a list. Each
 * element goes through TypenameAvatarRefAdapter, wrapped first by n4.b_2.c with true and then by
 * n4.b_2.a. The same wrapping is built again in b, so the two chains must stay alike.
 */
package app.graphql.adapter

import app.graphql3.InvestRecentSearchesQuery

internal object DataListAdapter7 : n4.a_2<InvestRecentSearchesQuery.Range> {
  private val RESPONSE_NAMES = listOf("data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InvestRecentSearchesQuery.Range {
    var data: List<InvestRecentSearchesQuery.Data1>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> data =
            n4.b_2.a(n4.b_2.c(TypenameAvatarRefAdapter, true)).a(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // A data list that was never read falls back to n4.f_2.a with the reader and "data".
    return InvestRecentSearchesQuery.Range(
      data = data ?: n4.f_2.a(reader, "data"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InvestRecentSearchesQuery.Range
  ) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(TypenameAvatarRefAdapter, true)).d(writer, customScalarAdapters,
        value.data)
  }
}
