/*
 * Reads and writes InboxMessageFragment.OtherOrigin. It first settles __typename, then checks that
 * name against Page and User through n4.l_2.b. For each match it calls reader.m() and reads that
 * fragment.
 */
package app.feed12

object SearchResultAdapter3 {
  private val typenameKeys = listOf("__typename")
  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String
  ): InboxMessageFragment.OtherOrigin {
    // The typename passed in is used as the start value, and a __typename key in the stream
    // replaces it.
    var typename: String? = typename
    while (true) {
      when (reader.a1(typenameKeys)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var onPage: InboxMessageFragment.OnPage? = null
    // The Page and User checks are independent, so onPage, onUser, both or neither may be filled.
    if (n4.l_2.b(n4.l_2.e("Page"),customScalarAdapters.c,typename!!,customScalarAdapters.d,null)) {
        reader.m()
        onPage = TypenameAdapter6.fromJson(reader, customScalarAdapters)
    }
    var onUser: InboxMessageFragment.OnUser? = null
    if (n4.l_2.b(n4.l_2.e("User"),customScalarAdapters.c,typename!!,customScalarAdapters.d,null)) {
      reader.m()
      onUser = TypenameDataAdapter2.fromJson(reader, customScalarAdapters)
    }
    return InboxMessageFragment.OtherOrigin(__typename = typename!!, onPage = onPage, onUser =
        onUser)
  }

  /**
   * Writes __typename first, then each non-null fragment, Page before User, with no key of its
   * own.
   */
  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: InboxMessageFragment.OtherOrigin
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    if (`value`.onPage != null) {
      TypenameAdapter6.toJson(writer, customScalarAdapters, value.onPage)
    }
    if (`value`.onUser != null) {
      TypenameDataAdapter2.toJson(writer, customScalarAdapters, value.onUser)
    }
  }
}
