/*
 * Converts BookmarkLocationsQuery.LocationItem, which pairs "__typename" with a fragment that
 * SecurityReviewsAdapter parses from the same object. After the typename loop, reader.m() is
 * called before the fragment is read. Writing puts "__typename" first and then lets
 * SecurityReviewsAdapter.toJson add the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.feed12.SecurityReviewsAdapter
import app.graphql3.BookmarkLocationsQuery

object ProfileAdapter2 :
    n4.a_2<BookmarkLocationsQuery.LocationItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      BookmarkLocationsQuery.LocationItem {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Reset the reader so the fragment reads the same object.
    reader.m()
    // The fragment is read only after reader.m(), so the order of these two lines must be kept.
    val locationWithReviewsFragment = SecurityReviewsAdapter.a(reader, customScalarAdapters)
    return BookmarkLocationsQuery.LocationItem(
        typename = typename ?: n4.f_2.a(reader, "__typename"),
        locationWithReviewsFragment = locationWithReviewsFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BookmarkLocationsQuery.LocationItem
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BookmarkLocationsQuery.LocationItem
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment writes its fields straight after "__typename", with no field name of its own.
    SecurityReviewsAdapter.toJson(writer, customScalarAdapters,
        value.locationWithReviewsFragment)
  }
}
