/*
 * Converts Range to and from the fields "before" and "data". a collects them in a loop, and b
 * writes them in that same order with the same adapters.
 */
package app.graphql.adapter

import app.graphql3.LocationCategoriesParentQuery.Data1
import app.graphql3.LocationCategoriesParentQuery.Range

object BeforeDataAdapter25 : n4.a_2<Range> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Range {
        var before: String? = null
        var data: List<Data1>? = null

        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                // data is a list whose items go through TypenameLwAdapter, using the same n4.b_2.a
                // chain as b.
                1 -> data = n4.b_2.a(n4.b_2.c(TypenameLwAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // before may stay null, but an unset data is replaced by n4.f_2.a called with the reader
        // and "data".
        return Range(
            before = before,
            data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameLwAdapter, true)).b(writer, customScalarAdapters, value.data)
    }

    private val RESPONSE_NAMES = listOf("before", "data")
}
