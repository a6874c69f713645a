/*
 * Converts SearchItem.Page. A loop over __typename runs first, then reader.m() is called and
 * AccountAdapter reads the page-on-account fragment. b writes __typename and then AccountAdapter's
 * keys.
 */
package app.feed12

/**
 * Reads [SearchItem.Page]: __typename, then the PageOnAccount fields read again from the start of
 * the same object.
 */
public object TypenameFragmentAdapter40 : n4.a_2<SearchItem.Page> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchItem.Page {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m()
    val pageOnAccountFragment = AccountAdapter.a(reader, customScalarAdapters)

    // The __typename check runs inside the constructor call, after AccountAdapter has returned.
    return SearchItem.Page(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      pageOnAccountFragment = pageOnAccountFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchItem.Page) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    AccountAdapter.b(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
