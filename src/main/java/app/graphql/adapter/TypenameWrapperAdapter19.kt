/*
 * Decodes and encodes the Data1 entry of the top search query: a required __typename and a
 * SearchItem fragment. After reader.m(), SearchItemAdapter4 reads the fragment from the same
 * object. Writing puts __typename first, then lets SearchItemAdapter4.toJson continue on the same
 * writer.
 */
package app.graphql.adapter

import app.feed12.SearchItem
import app.feed12.SearchItemAdapter4
import app.graphql3.SearchTopQuery

internal object TypenameWrapperAdapter19 : n4.a_2<SearchTopQuery.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SearchTopQuery.Data1 {
    var typename: String? = null
    val searchItemAccountFragment: SearchItem
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Only __typename is matched by name here. Any other result ends the loop and hands
        // control to the fragment step.
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m()
    searchItemAccountFragment = SearchItemAdapter4.resolve(reader, customScalarAdapters)
    // This runs after the fragment is built, and a null typename is passed to n4.f_2.a.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return SearchTopQuery.Data1(
      __typename = typename,
      searchItemAccountFragment = searchItemAccountFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SearchTopQuery.Data1,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    SearchItemAdapter4.toJson(writer, customScalarAdapters, value.searchItemAccountFragment)
  }
}
