package app.feed12

public object TypenameFragmentAdapter12 : n4.a_2<SearchItem.Page1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchItem.Page1 {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The account fragment is read unconditionally after the loop, so every page carries
    // one.
    reader.m()
    val pageOnAccountFragment = AccountAdapter.a(reader, customScalarAdapters)

    return SearchItem.Page1(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      pageOnAccountFragment = pageOnAccountFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: SearchItem.Page1) {
    // Field order mirrors reading: __typename first, then the account fragment's fields.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    AccountAdapter.b(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
