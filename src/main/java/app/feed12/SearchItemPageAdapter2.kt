/*
 * Reads and writes SearchItemPageSponsorFragment, which holds a type name, an id and two parts.
 * read collects __typename and id, reads the page part through StatTargetPageAdapter only for
 * SearchItemPage, and always reads the sponsor part through StatAdapter. write keeps the same
 * field order and skips a null page part.
 */
package app.feed12

object SearchItemPageAdapter2 {

  private val RESPONSE_NAMES = listOf("__typename", "id")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename0: String
  ): SearchItemPageSponsorFragment {
    var typename: String? = typename0
    var id: String? = null
    var onSearchItemPage: SearchItem3.OnSearchItemPage? = null
    var onSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor? = null
    var i: Int
    // reads the listed fields; any other index ends the loop
    while (true) {
      // Index 0 stores the type name and index 1 the id. The type name begins as typename0 and is
      // replaced if the object has its own.
      i = reader.a1(RESPONSE_NAMES)
      if (i != 0) {
        if (i != 1) {
          break
        } else {
          id = n4.b_2.a.a(reader, customScalarAdapters) as String
        }
      } else {
        typename = n4.b_2.a.a(reader, customScalarAdapters) as String
      }
    }
    check(typename != null) { "__typename was not found" }
    // the page part is only read when the typename matches
    if (n4.l_2.b(
        n4.l_2.e("SearchItemPage"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      // rewind so the fragment adapter reads the same object again
      reader.m()
      onSearchItemPage = StatTargetPageAdapter.a(reader, customScalarAdapters)
    }
    // No type gate here, so StatAdapter reads the sponsor part for every item type.
    reader.m()
    onSearchItemPageSponsor = StatAdapter.a(reader, customScalarAdapters)
    // A missing id is passed by name to n4.f_2.a, and only after both parts have been read.
    if (id == null) n4.f_2.a(reader, "id")
    return SearchItemPageSponsorFragment(
      typename,
      id,
      onSearchItemPage,
      onSearchItemPageSponsor)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SearchItemPageSponsorFragment
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    if (value.onSearchItemPage != null) {
      StatTargetPageAdapter.write(writer, customScalarAdapters, value.onSearchItemPage)
    }
    StatAdapter.writeValue(writer, customScalarAdapters, value.onSearchItemPageSponsor)
  }
}
