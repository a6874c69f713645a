/*
 * Reads a SeriesDeleteResult by collecting __typename in a first pass and then having
 * SeriesAdapter4 re-read the same object into seriesFragment. The order is fixed: typename loop,
 * rewind, fragment read. Writing emits __typename and then SeriesAdapter4.toJson adds the fragment
 * fields alongside it.
 */
package app.graphql.adapter

import app.feed12.SeriesAdapter4
import app.graphql3.SeriesDeleteMutation

object TypenameRefAdapter : n4.a_2<SeriesDeleteMutation.SeriesDeleteResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesDeleteMutation.SeriesDeleteResult {
        var __typename: String? = null
        // Only __typename is taken here; the loop ends at the first name that is not in
        // RESPONSE_NAMES.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // Go back so the fragment adapter reads the whole object again
        reader.m()
        // Because the fragment pass sees the full object again, fields that SeriesAdapter4 needs
        // are read there, not in the loop above.
        val seriesFragment = SeriesAdapter4.a(reader, customScalarAdapters)
        // A missing __typename falls back to n4.f_2.a with the reader and that name.
        return SeriesDeleteMutation.SeriesDeleteResult(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            seriesFragment = seriesFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesDeleteMutation.SeriesDeleteResult) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        SeriesAdapter4.toJson(writer, customScalarAdapters, value.seriesFragment)
    }
}
