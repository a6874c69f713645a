/*
 * Reads and writes the DraftAllQuery Range1 with "before" and "data" fields, in the same order on
 * both paths. Its items are typed Data2?, so the list may hold null entries. The extra n4.b_2.b
 * wrapping around the TimestampedAdapter element adapter appears in both reading and writing, and
 * must stay identical on the two sides.
 */
package app.graphql.adapter

import app.graphql3.DraftAllQuery.Range1

object CursorPageAdapter2 : n4.a_2<Range1> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range1 {
        var before: String? = null
        var data: List<app.graphql3.DraftAllQuery.Data2?>? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters) as String?
                1 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(TimestampedAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // before may stay null. A data field that never appeared is taken from n4.f_2.a(reader,
        // "data").
        return Range1(
                before = before,
                data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range1) {
        value as Range1
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range1) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)

        writer.p0("data")
        n4.b_2.a(n4.b_2.b(n4.b_2.c(TimestampedAdapter, true))).d(writer, customScalarAdapters, value.data)
    }
}
