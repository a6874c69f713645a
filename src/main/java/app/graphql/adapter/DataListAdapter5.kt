/*
 * Reads and writes BusinessQuery.FundItemRange, whose one field `data` is a list of
 * BusinessQuery.FundItem. Each element goes through TypenameCardAdapter, which is wrapped first by
 * n4.b_2.c with true and then by n4.b_2.a. The same wrapping is built separately in `a` and in
 * `b`.
 */
package app.graphql.adapter

import app.graphql3.BusinessQuery

// Reads and writes the `data` list of BusinessQuery.FundItemRange.
object DataListAdapter5 : n4.a_2<BusinessQuery.FundItemRange> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessQuery.FundItemRange {
        var data: List<BusinessQuery.FundItem>? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(
                        n4.b_2.c(TypenameCardAdapter, true))
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null list after the loop falls back to n4.f_2.a with "data".
        return BusinessQuery.FundItemRange(
                data = data ?: n4.f_2.a(reader, RESPONSE_NAMES[0])
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessQuery.FundItemRange) {
        writer.p0("data")
        n4.b_2.a(
                n4.b_2.c(TypenameCardAdapter, true))
                .d(writer, customScalarAdapters, value.data)
    }

    private val RESPONSE_NAMES = listOf(
            "data"
    )
}
