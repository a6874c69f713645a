/*
 * Converts LocationArticlesQuery.Data1 to and from a "__typename" string together with an article
 * fragment that PageFragmentAdapter4 reads from the same object. The order is the __typename loop,
 * then reader.m, then PageFragmentAdapter4.resolve. On writing, PageFragmentAdapter4.toJson
 * follows the __typename entry directly, using the same writer.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.LocationArticlesQuery

internal object TypenameWrapperAdapter8 :
    n4.a_2<LocationArticlesQuery.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      LocationArticlesQuery.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.m()
    val fragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    // The __typename fallback through n4.f_2.a runs only after PageFragmentAdapter4.resolve. It
    // therefore gets the reader as that call left it.
    return LocationArticlesQuery.Data1(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      articleFragment = fragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationArticlesQuery.Data1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
