/*
 * Reads and writes InvestSecurityArticlesQuery.Data1 as a __typename plus an article fragment
 * handled by PageFragmentAdapter4. Reading makes two passes over the same object, and writing puts
 * __typename and the fragment's output side by side.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.InvestSecurityArticlesQuery

public object  TypenameCoverAdapter : n4.a_2<InvestSecurityArticlesQuery.Data1> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InvestSecurityArticlesQuery.Data1 {
    var __typename: String? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment sees all of its fields.
    reader.m()
    val fragment1 = PageFragmentAdapter4.a(reader, customScalarAdapters)
    return InvestSecurityArticlesQuery.Data1(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      articleFragment = fragment1
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: InvestSecurityArticlesQuery.Data1,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No field name goes to p0 before PageFragmentAdapter4.b, so the fragment's output follows
    // __typename directly.
    PageFragmentAdapter4.b(writer, customScalarAdapters, value.articleFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
