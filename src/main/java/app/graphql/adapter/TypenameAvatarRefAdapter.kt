/*
 * Reads and writes InvestRecentSearchesQuery.Data1, which pairs a __typename with a fragment
 * handled by InvestSecurityAdapter2. a first scans for __typename, then calls reader.m() and lets
 * InvestSecurityAdapter2.a read the fragment from the same reader. write emits __typename and then
 * passes the fragment to InvestSecurityAdapter2.toJson. The fragment is read whatever the type
 * name, unlike ArticleAttachmentAdapter and UserOrPageAdapter, which check it first.
 */
package app.graphql.adapter

import app.feed12.InvestSecurityAdapter2
import app.graphql3.InvestRecentSearchesQuery

object TypenameAvatarRefAdapter : n4.a_2<InvestRecentSearchesQuery.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InvestRecentSearchesQuery.Data1
  ) = write(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InvestRecentSearchesQuery.Data1 {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // rewind so the fragment adapter reads the same object from its start
    reader.m()
    // The fragment is read before the __typename fallback in the return runs, so a missing
    // __typename is only handled after InvestSecurityAdapter2.a has returned.
    val investSecuritySearchFragment = InvestSecurityAdapter2.a(reader, customScalarAdapters)
    return InvestRecentSearchesQuery.Data1(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      investSecuritySearchFragment = investSecuritySearchFragment
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InvestRecentSearchesQuery.Data1
  ) {
    val typename = value.__typename
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, typename)
    InvestSecurityAdapter2.toJson(writer, customScalarAdapters,
        value.investSecuritySearchFragment)
  }
}
