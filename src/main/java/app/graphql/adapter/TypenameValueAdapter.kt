/*
 * Converts SeriesQuery.Series between JSON and its model in two passes: the __typename loop, then
 * SeriesAdapter4 reading the fragment after reader.m(). Output writes __typename, then the
 * fragment fields.
 */
package app.graphql.adapter

import app.feed12.SeriesAdapter4
import app.graphql3.SeriesQuery

/** Reads SeriesQuery.Series: its `__typename`, then SeriesFragment from the same object. */
object TypenameValueAdapter : n4.a_2<SeriesQuery.Series> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesQuery.Series {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        val seriesFragment = SeriesAdapter4.a(reader, customScalarAdapters)
        // seriesFragment is read before this point, so SeriesAdapter4 runs even when no __typename
        // value was stored.
        return SeriesQuery.Series(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            seriesFragment = seriesFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesQuery.Series) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        SeriesAdapter4.b(writer, customScalarAdapters, value.seriesFragment)
    }
}
