/*
 * Converts a Range2 value, an optional before string plus a required data list of TopicItem,
 * between response fields and the model object. Reading gathers fields in whatever order they
 * arrive and builds Range2 at the end; writing emits before first, then data, with
 * SearchItemAdapter3 handling each list entry.
 */
package app.graphql.adapter

import app.graphql3.SearchTopQuery.Range2
import app.graphql3.SearchTopQuery.TopicItem

object BeforeDataAdapter15 : n4.a_2<Range2> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range2 {
        var before: String? = null
        var data: List<TopicItem>? = null
        loop@ while (true) {
            // Result 0 and 1 follow the order of RESPONSE_NAMES; anything else ends the loop, and
            // a field that arrives twice keeps its last value.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> data = n4.b_2.a(n4.b_2.c(SearchItemAdapter3, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // before may stay null, but a missing data field falls back to n4.f_2.a with the reader
        // and the name data.
        return Range2(
            before = before,
            data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range2) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(SearchItemAdapter3, true)).d(writer, customScalarAdapters, value.data)
    }
}
