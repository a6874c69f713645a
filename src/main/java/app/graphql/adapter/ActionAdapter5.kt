/*
 * Converts a SeriesBookmark to and from a stream of named fields that has one entry, "action".
 * Reading calls reader.a1 in a loop until it yields an index other than 0, and passes the action
 * to ActionAdapter2. Writing emits the name through p0 and then the value through
 * ActionAdapter2.toJson.
 */
package app.graphql.adapter

import app.adapter2.ActionAdapter2
import app.graphql3.BookmarkArticlesQuery.SeriesBookmark
import app.schema.BookmarkAction

object ActionAdapter5 : n4.a_2<SeriesBookmark> {
    private val responseNames = listOf("action")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesBookmark {
        var action: BookmarkAction? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> action = ActionAdapter2.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A null action means the loop ended without index 0, so the value comes from n4.f_2.a
        // with the reader and "action".
        return SeriesBookmark(action = action ?: n4.f_2.a(reader, "action"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesBookmark) {
        writeAction(writer, customScalarAdapters, value)
    }

    fun writeAction(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesBookmark) {
        writer.p0("action")
        ActionAdapter2.toJson(writer, customScalarAdapters, value.action())
    }
}
