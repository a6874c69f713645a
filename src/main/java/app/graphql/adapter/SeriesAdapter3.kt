/*
 * Reads and writes SeriesWatcherQuery.Data, whose only field, series, is optional and is handled
 * by TypenameNodeAdapter3. A response without series yields Data with a null series.
 */
package app.graphql.adapter

import app.graphql3.SeriesWatcherQuery

object SeriesAdapter3 : n4.a_2<SeriesWatcherQuery.Data> {
    private val RESPONSE_NAMES = listOf("series")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesWatcherQuery.Data {
        var series: SeriesWatcherQuery.Series? = null
        // Loops while the single listed name matches; a repeated series keeps the last value.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            series = n4.b_2.b(n4.b_2.c(TypenameNodeAdapter3, true)).a(reader, customScalarAdapters)
        }
        return SeriesWatcherQuery.Data(
            series = series
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesWatcherQuery.Data) {
        writer.p0("series")
        n4.b_2.b(n4.b_2.c(TypenameNodeAdapter3, true)).b(writer, customScalarAdapters, value.series)
    }
}
