/*
 * Converts between values read from an r4.f_2 reader or written to an r4.h_2 writer and a Range
 * with the fields before and data. a fills one local variable per field until a1 returns a value
 * with no branch, then builds the Range. b writes both fields in a fixed order, wrapping
 * FragmentTypenameG50Adapter the same way a does.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPagesEditQuery.Data1
import app.graphql3.CurrentUserPagesEditQuery.Range

object ArticleListAdapter2 : n4.a_2<Range> {
  private val RESPONSE_NAMES = listOf(
    "before",
    "data"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range {
    var before: String? = null
    var `data`: List<Data1?>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> before = n4.b_2.i.a(reader,
            customScalarAdapters)
        1 -> `data` = n4.b_2.a(n4.b_2.b(n4.b_2.c(FragmentTypenameG50Adapter,
            true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // before may stay null. A data field that never arrived is replaced by whatever n4.f_2.a
    // returns for the reader and the name "data".
    return Range(
      before = before,
      `data` = `data` ?: n4.f_2.a(reader, "data")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Range
  ) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)
    writer.p0("data")
    n4.b_2.a(n4.b_2.b(n4.b_2.c(FragmentTypenameG50Adapter,
        true))).d(writer, customScalarAdapters, value.`data`)
  }
}
