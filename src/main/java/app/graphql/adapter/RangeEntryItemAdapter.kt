package app.graphql.adapter

import app.graphql3.RecentLocationsQuery

/** RecentLocationsQuery's range: the required data list, each entry read by TypenameOnlyAdapter2 from its buffered object. */
object RangeEntryItemAdapter : n4.a_2<RecentLocationsQuery.Range> {
    private val RESPONSE_NAMES = listOf("data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentLocationsQuery.Range {
        var data: List<RecentLocationsQuery.Data1>? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            data = n4.b_2.a(n4.b_2.c(TypenameOnlyAdapter2, true)).a(reader, customScalarAdapters)
        }
        return RecentLocationsQuery.Range(data ?: n4.f_2.a(reader, "data"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentLocationsQuery.Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameOnlyAdapter2, true)).b(writer, customScalarAdapters, value.data)
    }
}
