/*
 * Maps BookmarkSeriesQuery.Data to and from a response holding one key, bookmark_serieses.
 * RangeFieldAdapter2 handles that key's object both when reading and when writing.
 */
package app.graphql.adapter

import app.graphql3.BookmarkSeriesQuery

object BookmarkSeriesesAdapter : n4.a_2<BookmarkSeriesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("bookmark_serieses")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkSeriesQuery.Data {
        var bookmarkSerieses: BookmarkSeriesQuery.Bookmark_serieses? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Index 0 is the only match. The object is read through RangeFieldAdapter2 and
                // cast to the non-null Bookmark_serieses type.
                0 -> bookmarkSerieses = n4.b_2.c(RangeFieldAdapter2).a(reader, customScalarAdapters) as BookmarkSeriesQuery.Bookmark_serieses
                else -> break
            }
        }

        // If the loop ended without seeing bookmark_serieses, n4.f_2.a is called with that key
        // before Data is built.
        if (bookmarkSerieses == null) {
            n4.f_2.a(reader, "bookmark_serieses")
        }
        return BookmarkSeriesQuery.Data(
            bookmark_serieses = bookmarkSerieses
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BookmarkSeriesQuery.Data) {
        writer.p0("bookmark_serieses")
        n4.b_2.c(RangeFieldAdapter2).b(writer, customScalarAdapters, value.bookmark_serieses)
    }
}
