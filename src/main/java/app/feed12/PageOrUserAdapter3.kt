/*
 * Writes and reads Owner by dispatching to one of three adapters: UserAdapter5 for "Page",
 * PageUnionAdapter for "User" and PageUserAdapter for everything else.
 */
package app.feed12

object PageOrUserAdapter3 : n4.a_2<Owner> {
  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Owner
  ) {
    when(value) {
      is PageAccountShortFragmentImpl ->
        UserAdapter5.toJson(writer, customScalarAdapters, value)
      is UserAccountShortFragment2 ->
        PageUnionAdapter.write(writer, customScalarAdapters, value)
      is OtherAccountShortFragment ->
        PageUserAdapter.toJson(writer, customScalarAdapters, value)
    }
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): Owner {
    val typename = r4.g_2.a(reader)

    // Any typename other than "Page" or "User", including an unknown one, falls through to
    // PageUserAdapter. Each branch passes the typename it has already read on to its adapter.
    return when (typename) {
      "Page" ->
        UserAdapter5.fromJson(reader, customScalarAdapters, typename)
      "User" ->
        PageUnionAdapter.read(reader, customScalarAdapters, typename)
      else ->
        PageUserAdapter.fromJson(reader, customScalarAdapters, typename)
    }
  }
}
