/*
 * Reads and writes RecentSearchesQuery.Range2, which is a 'before' string and a required 'data'
 * list. Reading fills locals until a1 yields neither 0 nor 1, then checks data and builds Range2.
 * Writing emits the same names in list order.
 */
package app.graphql.adapter

import app.graphql3.RecentSearchesQuery

object CursorPageAdapter10 : n4.a_2<RecentSearchesQuery.Range2> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentSearchesQuery.Range2 {
        var before: kotlin.String? = null
        var data: List<RecentSearchesQuery.Data3?>? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                // The element type here is Data3?, and SuggestDataAdapter gets one more n4.b_2.b
                // wrap than the item adapters in the sibling cursor adapters do; writeFields
                // repeats the same nesting, and the two must stay identical.
                1 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(SuggestDataAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // reports a missing required field
        if (data == null) {
            n4.f_2.a(reader, "data")
        }
        return RecentSearchesQuery.Range2(before, data)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentSearchesQuery.Range2) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentSearchesQuery.Range2) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.b(n4.b_2.c(SuggestDataAdapter, true))).d(writer, customScalarAdapters, value.data)
    }
}
