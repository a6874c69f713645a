/*
 * Reads and writes HomeMenusQuery.Range, which is a nullable before string plus a list of data
 * items. Each item is handled by TypenameFragmentAdapter12 through n4.b_2.c(..., true) inside
 * n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.HomeMenusQuery

object PagedDataAdapter7 : n4.a_2<HomeMenusQuery.Range> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): HomeMenusQuery.Range {
        var before: String? = null
        var data: List<HomeMenusQuery.Data1>? = null
        loop@ while (true) {
            // A result of 0 fills before and a result of 1 fills data, matching their positions in
            // RESPONSE_NAMES. Any other result ends the loop, and a field never seen keeps its
            // null start.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> data = n4.b_2.a(n4.b_2.c(TypenameFragmentAdapter12, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // before may stay null, but a missing data list is replaced by the n4.f_2.a call with the
        // "data" name.
        return HomeMenusQuery.Range(
            before = before,
            data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: HomeMenusQuery.Range) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: HomeMenusQuery.Range) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        // Uses the same wrapped TypenameFragmentAdapter12 as the reader, so the written list keeps the shape
        // that was read.
        n4.b_2.a(n4.b_2.c(TypenameFragmentAdapter12, true)).d(writer, customScalarAdapters, value.data)
    }

    private val RESPONSE_NAMES = listOf(
        "before",
        "data"
    )
}
