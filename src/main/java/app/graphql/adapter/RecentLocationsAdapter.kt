/*
 * Reads and writes RecentLocationsQuery.Data, whose only field "recent_locations" is an object
 * handled by RangeEntryAdapter through n4.b_2.c. b only forwards to writeRecentLocations, which
 * emits the name before the value.
 */
package app.graphql.adapter

import app.graphql3.RecentLocationsQuery.Data
import app.graphql3.RecentLocationsQuery.Recent_locations

object RecentLocationsAdapter : n4.a_2<Data> {
    private val responseNames = listOf("recent_locations")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var recent_locations: Recent_locations? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> recent_locations = n4.b_2.c(RangeEntryAdapter).a(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "recent_locations" leads to n4.f_2.a with the reader and that name,
        // so Data is never built from a null here.
        return Data(recent_locations = recent_locations ?: n4.f_2.a(reader, "recent_locations"))
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Data
    ) {
        writeRecentLocations(writer, customScalarAdapters, value)
    }

    fun writeRecentLocations(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Data
    ) {
        writer.p0("recent_locations")
        n4.b_2.c(RangeEntryAdapter).b(writer, customScalarAdapters, value.recent_locations)
    }
}
