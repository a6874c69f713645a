/*
 * Reads and writes PageAccountBansQuery.Data with its single "page" field, which UserBansAdapter
 * decodes and encodes inside n4.b_2.d and n4.b_2.b. The loop in a assigns page on index 0 and
 * stops otherwise. b forwards to writeValue.
 */
package app.graphql.adapter

import app.graphql3.PageAccountBansQuery

object PageDataAdapter2 : n4.a_2<PageAccountBansQuery.Data> {
  private val responseNames = listOf("page")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: PageAccountBansQuery.Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(
      reader: r4.f_2,
      customScalarAdapters: n4.a0_2,
  ): PageAccountBansQuery.Data {
    var page: PageAccountBansQuery.Page? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> page = n4.b_2.b(n4.b_2.d(UserBansAdapter, false, 1, null)).a(reader,
            customScalarAdapters) as PageAccountBansQuery.Page?
        else -> break
      }
    }
    // page has no fallback here and may be null in the returned Data.
    return PageAccountBansQuery.Data(page = page)
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: PageAccountBansQuery.Data,
  ) {
    writer.p0("page")
    n4.b_2.b(n4.b_2.d(UserBansAdapter, false, 1, null)).b(writer, customScalarAdapters, value.page)
  }
}
