/*
 * Reads and writes PageAccountBansQuery.OtherData, whose __typename selects optional User and Page
 * fragments. read takes an initial type name and lets a __typename key replace it. Then, for each
 * of "User" and "Page" whose n4.l_2.b check passes, it calls reader.m() and reads that fragment
 * with TypenameAndPayloadAdapter or TypenameAndOtherFragmentAdapter. write mirrors this, emitting
 * __typename and then each non-null fragment.
 */
package app.graphql.adapter

import app.graphql3.PageAccountBansQuery

object UserOrPageAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    initialTypename: String
  ): PageAccountBansQuery.OtherData {
    // initialTypename remains the result if the loop never returns index 0.
    var __typename: String? = initialTypename
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    val __typenameLocal = checkNotNull(__typename) { "__typename was not found" }
    var onUser: PageAccountBansQuery.OnUser? = null
    if (n4.l_2.b(n4.l_2.e("User"), customScalarAdapters.c, __typenameLocal,
          customScalarAdapters.d, null)) {
      // rewind so the fragment adapter reads the same object from its start
      reader.m()
      onUser = TypenameAndPayloadAdapter.a(reader, customScalarAdapters)
    }
    var onPage: PageAccountBansQuery.OnPage? = null
    // Separate from the User check, so a type name that passes both fills onUser and onPage, each
    // read after its own reader.m() call.
    if (n4.l_2.b(n4.l_2.e("Page"), customScalarAdapters.c, __typenameLocal,
          customScalarAdapters.d, null)) {
      reader.m()
      onPage = TypenameAndOtherFragmentAdapter.a(reader, customScalarAdapters)
    }
    return PageAccountBansQuery.OtherData(
      __typename = __typenameLocal,
      onUser = onUser,
      onPage = onPage
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: PageAccountBansQuery.OtherData
  ) {
    val typename = `value`.__typename
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, typename)
    // A null onUser or onPage is skipped, and this method writes nothing to mark its absence.
    if (`value`.onUser != null) {
      TypenameAndPayloadAdapter.write(writer, customScalarAdapters, `value`.onUser)
    }
    if (`value`.onPage != null) {
      TypenameAndOtherFragmentAdapter.write(writer, customScalarAdapters, `value`.onPage)
    }
  }
}
