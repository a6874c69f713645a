/*
 * Reads and writes BookmarkLocationsQuery.BookmarkLocations, which wraps one required range
 * object. BookmarkLocationsRangeAdapter does the nested work in both directions, so this adapter
 * only matches the range key, checks that it was found and writes it back under the same name.
 */
package app.graphql.adapter

import app.graphql3.BookmarkLocationsQuery

object RangeAdapter3 : n4.a_2<BookmarkLocationsQuery.BookmarkLocations> {
    private val RESPONSE_NAMES = listOf(
        "range"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkLocationsQuery.BookmarkLocations {
        var _range: BookmarkLocationsQuery.Range? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _range = n4.b_2.d(BookmarkLocationsRangeAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Reached only if no loop iteration matched index 0.
        if (_range == null) {
            n4.f_2.a(reader, "range")
        }
        return BookmarkLocationsQuery.BookmarkLocations(
            range = _range
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BookmarkLocationsQuery.BookmarkLocations): Unit {
        writer.p0("range")
        n4.b_2.d(BookmarkLocationsRangeAdapter, false).b(writer, customScalarAdapters, value.range)
    }
}
