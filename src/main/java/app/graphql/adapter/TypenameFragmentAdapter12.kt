/*
 * Converts HomeMenusQuery.Data1 between JSON and a pair made of a "__typename" string and a search
 * item fragment that SearchStatItemAdapter builds from the same object. Reading takes __typename
 * in its loop, calls reader.m, then SearchStatItemAdapter.resolve. A missing __typename goes to
 * n4.f_2.a. Writing puts __typename first and then hands the fragment to
 * SearchStatItemAdapter.toJson without a p0 name.
 */
package app.graphql.adapter

import app.feed12.SearchStatItemAdapter
import app.graphql3.HomeMenusQuery

internal object TypenameFragmentAdapter12 : n4.a_2<HomeMenusQuery.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      HomeMenusQuery.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.m()
    val fragment = SearchStatItemAdapter.resolve(reader, customScalarAdapters)
    return HomeMenusQuery.Data1(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      searchItemHomeMenusFragment = fragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: HomeMenusQuery.Data1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    SearchStatItemAdapter.toJson(writer, customScalarAdapters, value.searchItemHomeMenusFragment)
  }
}
