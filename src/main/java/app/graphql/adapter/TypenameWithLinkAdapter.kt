/*
 * Converts a SeriesReactionListQuery.DataItem, which pairs __typename with a
 * reactionSeriesFragment read by ActionAdapter18. Reading collects __typename, rewinds, and lets
 * ActionAdapter18 read the whole object; writing mirrors this by emitting __typename and then
 * ActionAdapter18.writeAction's fields on the same writer.
 */
package app.graphql.adapter

import app.feed12.ActionAdapter18
import app.graphql3.SeriesReactionListQuery

object TypenameWithLinkAdapter : n4.a_2<SeriesReactionListQuery.DataItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesReactionListQuery.DataItem {
        var __typename: String? = null
        // Loops only while __typename matches; a repeated __typename overwrites the earlier value.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // Go back so the fragment adapter reads the whole object again
        reader.m()
        // The fragment read depends on the rewind before it; without the rewind, ActionAdapter18
        // would start where the typename loop stopped.
        val reactionSeriesFragment = ActionAdapter18.a(reader, customScalarAdapters)
        // __typename is required, so its absence falls back to n4.f_2.a, while
        // reactionSeriesFragment is passed on exactly as ActionAdapter18 returned it.
        return SeriesReactionListQuery.DataItem(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            reactionSeriesFragment = reactionSeriesFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesReactionListQuery.DataItem) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ActionAdapter18.writeAction(writer, customScalarAdapters, value.reactionSeriesFragment)
    }
}
