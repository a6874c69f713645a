package app.graphql.adapter

import app.graphql3.RecentLocationsQuery.RecentLocationsData
import app.graphql3.RecentLocationsQuery.RecentLocationsSelection

object RecentLocationsAdapter : n4.a_2<RecentLocationsData> {
    private val responseNames = listOf("recent_locations")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentLocationsData {
        var recent_locations: RecentLocationsSelection? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                // Index 0 means "recent_locations", read through RangeEntryAdapter. The loop ends
                // on any other result.
                0 -> recent_locations = n4.b_2.c(RangeEntryAdapter).a(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // The response key is "recent_locations" but the property is recentLocations. Keep
        // responseNames and the p0 key in writeRecentLocations in step.
        return RecentLocationsData(recentLocations = recent_locations ?: n4.f_2.a(reader, "recent_locations"))
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: RecentLocationsData
    ) {
        writeRecentLocations(writer, customScalarAdapters, value)
    }

    fun writeRecentLocations(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: RecentLocationsData
    ) {
        writer.p0("recent_locations")
        n4.b_2.c(RangeEntryAdapter).b(writer, customScalarAdapters, value.recentLocations)
    }
}
