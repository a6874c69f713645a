/*
 * Converts ArticleBlocksFragment.Page, which pairs __typename with an account fragment parsed by
 * AccountAdapter2 from the same object. Reading first scans for __typename and then rewinds, so
 * AccountAdapter2 parses the object from its first field. Writing emits __typename first and then
 * lets AccountAdapter2 add its own fields.
 */
package app.feed12

internal object TypenameFragmentAdapter25 : n4.a_2<ArticleBlocksFragment.Page> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleBlocksFragment.Page {
    var typename_: String? = null
    loop@ while (true) {
      // Only __typename is matched here, and the first other field stops the scan.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename_ = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // let the fragment adapter read the same object from its start
    reader.m()
    val pageOnAccountShortFragment=AccountAdapter2.a(reader, customScalarAdapters)
    return ArticleBlocksFragment.Page(
      __typename = typename_ ?: n4.f_2.a(reader, "__typename"),
      pageOnAccountShortFragment = pageOnAccountShortFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleBlocksFragment.Page
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written right after __typename, with no new object opened between
    // them.
    AccountAdapter2.b(writer, customScalarAdapters, value.pageOnAccountShortFragment)
  }
}
