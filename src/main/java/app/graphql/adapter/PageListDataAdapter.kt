/*
 * Reads and writes BookmarkArticlesQuery.LocationRange, holding an optional before string and a
 * data list of LocationData. List elements pass through NodeFragmentAdapter under the
 * n4.b_2.c(..., true) and n4.b_2.a wrappers. Reading collects fields by index until reader.a1
 * returns something other than 0 or 1, and writing emits before and then data.
 */
package app.graphql.adapter

import app.graphql3.BookmarkArticlesQuery
import app.graphql3.BookmarkArticlesQuery.LocationRange

internal object PageListDataAdapter : n4.a_2<LocationRange> {
    private val RESPONSE_NAMES = listOf(
        "before",
        "data"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): LocationRange {
        var before: String? = null
        var data: List<BookmarkArticlesQuery.LocationData>? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> data = n4.b_2.a(n4.b_2.c(NodeFragmentAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocationRange(
            before = before,
            data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: LocationRange
    ) {
        writer.p0("before")
        // The writer reads the fields through the before() and data() calls, while the reader
        // fills them through LocationRange's constructor.
        n4.b_2.i.b(writer, customScalarAdapters, value.before())
        writer.p0("data")
        // data() is cast to List<LocationData> with the unchecked warning suppressed, so the list
        // adapter gets the element type it was built for.
        n4.b_2.a(n4.b_2.c(NodeFragmentAdapter, true)).d(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (value.data() as List<BookmarkArticlesQuery.LocationData>))
    }
}
