/*
 * Maps the topics part of the top search query, a wrapper whose only required field, range, is
 * handed to BeforeDataAdapter15 for both reading and writing.
 */
package app.graphql.adapter

import app.graphql3.SearchTopQuery

object RangeAdapter37 : n4.a_2<SearchTopQuery.Topics> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchTopQuery.Topics {
        var range: SearchTopQuery.Range2? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> range = n4.b_2.c(BeforeDataAdapter15, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If range was never stored, n4.f_2.a is called with the name range to supply it.
        return SearchTopQuery.Topics(
                range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchTopQuery.Topics) {
        writer.p0("range")
        n4.b_2.c(BeforeDataAdapter15, false).b(writer, customScalarAdapters, value.range)
    }
}
