/*
 * Reads and writes the FeedLocationQuery FeedLocationData, a wrapper holding one "range" object
 * that ListPageAdapter parses. Reading scans fields until reader.a1 stops returning 0, then uses
 * n4.f_2.a(reader, "range") when no range was read. Writing emits "range" and hands value.range to
 * the same adapter, so both directions share one field name.
 */
package app.graphql.adapter

import app.graphql2.FeedLocationQuery.FeedLocationData
import app.graphql2.FeedLocationQuery.Range

object RangeDataAdapter2 : n4.a_2<FeedLocationData> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedLocationData {
        var range: Range? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            range = n4.b_2.d(ListPageAdapter).a(reader, customScalarAdapters) as Range?
        }

        return FeedLocationData(
                range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedLocationData) {
        value as FeedLocationData
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedLocationData) {
        writer.p0("range")
        n4.b_2.d(ListPageAdapter).b(writer, customScalarAdapters, value.range)
    }
}
