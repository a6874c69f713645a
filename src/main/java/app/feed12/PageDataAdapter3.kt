package app.feed12

object PageDataAdapter3 {
  private val TYPENAME_KEYS: List<String> = listOf("__typename")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): UserOrigin {
    // Starts from the caller's typename, and a "__typename" entry read below replaces it.
    var typename: String? = typename
    while (true) {
      when (reader.a1(TYPENAME_KEYS)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    checkNotNull(typename) {
      "__typename was not found"
    }
    var onPage: OnPage? = null
    // onPage is read only when the "Page" check holds, but onUser is read on every call.
    if (n4.l_2.b(n4.l_2.e("Page"), customScalarAdapters.c, typename,
          customScalarAdapters.d, null)) {
      reader.m()
      onPage = TypenameAdapter6.a(reader, customScalarAdapters)
    }
    reader.m()
    return UserOrigin(
          typename = typename,
          onPage = onPage,
          onUser = TypenameDataAdapter2.a(reader, customScalarAdapters),
        )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: UserOrigin,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Mirrors the read: onPage is written only when present, and onUser always.
    if (value.onPage != null) {
      TypenameAdapter6.toJson(writer, customScalarAdapters, value.onPage)
    }
    TypenameDataAdapter2.writeValue(writer, customScalarAdapters, value.onUser)
  }
}
