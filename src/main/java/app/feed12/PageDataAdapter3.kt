/*
 * Reads and writes a UserOrigin from an object whose __typename may already be known to the
 * caller. The Page part is read only when the type name passes the "Page" check, while the user
 * part is always read. Writing mirrors this: it skips the page part when it is null and always
 * writes the user part.
 */
package app.feed12

import app.feed12.InboxMessageFragment.OnPage

object PageDataAdapter3 {
  private val TYPENAME_KEYS: List<String> = listOf("__typename")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): InboxMessageFragment.UserOrigin {
    // Starts from the caller's __typename, and a "__typename" entry read below replaces it.
    var __typename: String? = __typename
    while (true) {
      when (reader.a1(TYPENAME_KEYS)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with this message if no type name is held.
    checkNotNull(__typename) {
      "__typename was not found"
    }
    var onPage: OnPage? = null
    if (n4.l_2.b(n4.l_2.e("Page"), customScalarAdapters.c, __typename,
          customScalarAdapters.d, null)) {
      // Every nested read here is preceded by a call to reader.m(), so keep each call directly
      // before its read.
      reader.m()
      onPage = TypenameAdapter6.a(reader, customScalarAdapters)
    }
    reader.m()
    return InboxMessageFragment.UserOrigin(
          __typename = __typename,
          onPage = onPage,
          onUser = TypenameDataAdapter2.a(reader, customScalarAdapters),
        )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InboxMessageFragment.UserOrigin,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Matches the conditional read, so a UserOrigin whose type name failed the "Page" check writes
    // no page part.
    if (value.onPage != null) {
      TypenameAdapter6.toJson(writer, customScalarAdapters, value.onPage)
    }
    TypenameDataAdapter2.toJson(writer, customScalarAdapters, value.onUser)
  }
}
