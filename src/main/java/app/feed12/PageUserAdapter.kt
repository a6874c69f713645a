/*
 * Reads and writes OtherAccountShortFragment from a caller-supplied type name, which a __typename
 * field may replace. onPage and onUser are each filled only when the l_2 test passes for "Page" or
 * "User", each after its own reader.m() call. Writing emits __typename, then whichever parts are
 * non-null, page before user.
 */
package app.feed12

object PageUserAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): OtherAccountShortFragment {
    var typename: String? = typename
    while (reader.a1(RESPONSE_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // The parameter is non-null, so this fails only if the loop read a null name.
    if (typename == null) throw IllegalStateException("__typename was not found")
    val onPage = if (n4.l_2.b(
        n4.l_2.e("Page"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      TypedWrapperAdapter3.resolve(reader, customScalarAdapters)
    } else null
    val onUser = if (n4.l_2.b(
        n4.l_2.e("User"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      TypenamedPayloadAdapter.resolve(reader, customScalarAdapters)
    } else null
    return OtherAccountShortFragment(
      __typename = typename,
      onPage = onPage,
      onUser = onUser,
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: OtherAccountShortFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    if (value.onPage != null) {
      TypedWrapperAdapter3.toJson(writer, customScalarAdapters, value.onPage)
    }
    if (value.onUser != null) {
      TypenamedPayloadAdapter.toJson(writer, customScalarAdapters, value.onUser)
    }
  }
}
