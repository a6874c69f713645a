/*
 * Reads and writes a SearchItemFragment made of shared fields (__typename and id), a page part and
 * a sponsor part. The page part is always read. The sponsor part is read only when the l_2.b check
 * for "SearchItemPageSponsor" passes with the resolved typename. m() is called on the reader
 * before each part is read. Writing emits the shared fields, then the page part, then the sponsor
 * part only when it is present.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import app.coroutine.context.l_2
import r4.h_2

object SearchItemAdapter9 {
  private val RESPONSE_NAMES = listOf("__typename", "id")

  fun readSearchItem(
    reader: r4.f_2,
    customScalarAdapters: a0_2,
    typename: String
  ): SearchItemFragment {
    // This starts as the caller's typename, so the throw below is reached only if the read at
    // index 0 sets it to null.
    var __typename: String? = typename
    var id: String? = null
    var onSearchItemPage: SearchItem3.OnSearchItemPage? = null
    var onSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = b_2.a.a(reader, customScalarAdapters)
        1 -> id = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename = __typename ?: throw IllegalStateException("__typename was not found")
    // each fragment reads the same object again from its start
    reader.m()
    // The page part has no type check, so onSearchItemPage comes from StatTargetPageAdapter.a for
    // every typename.
    onSearchItemPage = StatTargetPageAdapter.a(reader, customScalarAdapters)
    if (l_2.b(l_2.e("SearchItemPageSponsor"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemPageSponsor = StatAdapter.a(reader,
          customScalarAdapters)
    }
    // A missing id is filled from n4.f_2.a with the key id. onSearchItemPageSponsor stays null
    // whenever the sponsor check failed.
    return SearchItemFragment(
      __typename = typename,
      id = id ?: n4.f_2.a(reader, "id"),
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor
    )
  }

  fun writeSearchItem(writer: h_2, customScalarAdapters: a0_2, value: SearchItemFragment) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    // onSearchItemPage is written without a null check, matching the read path, where it is always
    // assigned.
    StatTargetPageAdapter.b(writer, customScalarAdapters, value.onSearchItemPage)
    if (value.onSearchItemPageSponsor != null) StatAdapter.b(writer, customScalarAdapters, value.onSearchItemPageSponsor)
  }
}
