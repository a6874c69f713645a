/*
 * Converts Page to and from the fields "id" and "feed". In both a and b, feed is handed to
 * RangeSecondAdapter through n4.b_2.c.
 */
package app.graphql.adapter

import app.graphql3.PageFeedQuery.Feed
import app.graphql3.PageFeedQuery.Page

object IdFeedAdapter2 : n4.a_2<Page> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Page {
        var id: String? = null
        var feed: Feed? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // RangeSecondAdapter parses feed here and writes it in b, so both sides must
                // change together.
                1 -> feed = n4.b_2.c(RangeSecondAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. A missing id or feed is replaced by the result of n4.f_2.a,
        // called with the reader and that field's name.
        return Page(
            id = id ?: n4.f_2.a(reader, "id"),
            feed = feed ?: n4.f_2.a(reader, "feed")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Page) {
        // b writes id before feed, which is the order of RESPONSE_NAMES.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("feed")
        n4.b_2.c(RangeSecondAdapter).b(writer, customScalarAdapters, value.feed)
    }

    private val RESPONSE_NAMES = listOf("id", "feed")
}
