/*
 * Converts between BookmarkSeriesQuery.Bookmark and its response form: `a` builds the object from
 * a reader and `b` writes it back. Both directions hand the one field, `action`, to the object of
 * the same name in app.adapter2, so the two objects must agree on that value's form.
 */
package app.graphql.adapter

import app.graphql3.BookmarkSeriesQuery
import app.schema.BookmarkAction

// Reads and writes the `action` field of BookmarkSeriesQuery.Bookmark.
object ActionAdapter2 : n4.a_2<BookmarkSeriesQuery.Bookmark> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkSeriesQuery.Bookmark {
        var action: BookmarkAction? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> action = app.adapter2.ActionAdapter2.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the loop never stored an `action`, the value of n4.f_2.a with the name "action" is
        // used instead.
        return BookmarkSeriesQuery.Bookmark(
                action = action ?: n4.f_2.a(reader, RESPONSE_NAMES[0])
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
                   value: BookmarkSeriesQuery.Bookmark) {
        writer.p0("action")
        app.adapter2.ActionAdapter2.b(writer, customScalarAdapters, value.action)
    }

    private val RESPONSE_NAMES = listOf(
            "action"
    )
}
