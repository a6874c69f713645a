/*
 * Converts ShareArticlesQuery.Data1. Method a first reads __typename, then calls reader.m() and
 * lets PageFragmentAdapter4 read articleFragment from the same reader. Method write emits
 * __typename and then hands the same writer to PageFragmentAdapter4.toJson, with no field name for
 * the fragment.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.ShareArticlesQuery

object TypenameAndItemAdapter : n4.a_2<ShareArticlesQuery.Data1> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ShareArticlesQuery.Data1 {
    var typename: String? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop has already taken __typename before reader.m() runs and the fragment is read. The
    // same order appears in every fragment adapter here.
    reader.m()
    val articleFragment = PageFragmentAdapter4.a(reader, customScalarAdapters)
    // The __typename fallback is evaluated only after the fragment has been read.
    return ShareArticlesQuery.Data1(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      articleFragment = articleFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ShareArticlesQuery.Data1
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ShareArticlesQuery.Data1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
