/*
 * Reads and writes BookmarkData.Location, which pairs a __typename with a fragment handled by
 * SecurityFragmentAdapter2. a first scans the object for __typename alone, then rewinds the reader
 * and hands it to SecurityFragmentAdapter2, so both parts come from one set of fields. writeValue
 * emits __typename and then the fragment.
 */
package app.feed12

object OnSearchItemInvestSecurityAdapter : n4.a_2<BookmarkData.Location> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkData.Location {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // rewind so the fragment fields are read from the same object
    reader.m()
    val locationShortFragment = SecurityFragmentAdapter2.a(reader, customScalarAdapters)

    // This check runs after the fragment has been read, so the fragment is parsed even when
    // __typename was absent.
    if (__typename == null) n4.f_2.a(reader, "__typename")

    return BookmarkData.Location(
        __typename = __typename,
    locationShortFragment = locationShortFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BookmarkData.Location) {
    writeValue(writer, customScalarAdapters, value as BookmarkData.Location)
  }

  fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value:
      BookmarkData.Location) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // No p0 name comes before this call, which mirrors a: there the fragment is read from the same
    // object, not from a named field.
    SecurityFragmentAdapter2.toJson(writer, customScalarAdapters, value.locationShortFragment)
  }
}
