/*
 * Reads and writes the SeriesReactionListQuery SeriesData, holding one "series" object handled by
 * ReactionsAdapter3 wrapped in n4.b_2.d and n4.b_2.b. No fallback follows the loop, so series
 * stays null when the field is absent. Here b is an expression body that forwards straight to
 * write, without the cast other adapters repeat.
 */
package app.graphql.adapter

import app.graphql3.SeriesReactionListQuery.SeriesData
import app.graphql3.SeriesReactionListQuery.SeriesNode

object SeriesAdapter4 : n4.a_2<SeriesData> {
    private val RESPONSE_NAMES = listOf("series")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesData {
        var series: SeriesNode? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            series = n4.b_2.b(n4.b_2.d(app.graphql.adapter.ReactionsAdapter3)).a(reader, customScalarAdapters) as SeriesNode?
        }

        return SeriesData(
                series = series
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesData) =
        write(writer, customScalarAdapters, value)

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesData) {
        writer.p0("series")
        n4.b_2.b(n4.b_2.d(app.graphql.adapter.ReactionsAdapter3)).b(writer, customScalarAdapters, value.series)
    }
}
