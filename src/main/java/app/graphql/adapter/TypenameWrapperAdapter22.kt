/*
 * Reads and writes the Data1 entry of the share user query, combining a required __typename with
 * an ArticleFragment resolved by PageFragmentAdapter4. __typename is read first, then reader.m()
 * is called, then the fragment is parsed from the same reader. Writing emits __typename, then
 * calls PageFragmentAdapter4.toJson.
 */
package app.graphql.adapter

import app.feed12.ArticleFragment
import app.feed12.PageFragmentAdapter4
import app.graphql3.ShareUserQuery

internal object TypenameWrapperAdapter22 : n4.a_2<ShareUserQuery.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ShareUserQuery.Data1 {
    var typename: String? = null
    val articleFragment: ArticleFragment
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m()
    articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    // A missing __typename is passed to n4.f_2.a only after the fragment has been resolved.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return ShareUserQuery.Data1(
      __typename = typename,
      articleFragment = articleFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ShareUserQuery.Data1,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
