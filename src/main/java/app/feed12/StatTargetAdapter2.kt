/*
 * Reads and writes FeedQueryData.Seriese, which holds a __typename and stat_target pair plus an
 * onFeedItemSeries part built by SeriesFieldAdapter from the same object. The loop in a fills the
 * two strings by their positions in RESPONSE_NAMES. Any other result ends the loop, and reader.m()
 * and SeriesFieldAdapter.a then run in that order.
 */
package app.feed12

import app.feed12.FeedQueryData

object StatTargetAdapter2 : n4.a_2<FeedQueryData.Seriese> {
    private val RESPONSE_NAMES = listOf("__typename", "stat_target")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): FeedQueryData.Seriese {
        var typename: String? = null
        var stat_target: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 ->
                    typename =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                1 ->
                    stat_target =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                else -> {
                    // rewind so the fragment adapter reads the object from the start
                    reader.m()
                    // onFeedItemSeries gets no fallback, unlike the two strings, which go to
                    // n4.f_2.a under their response names if they are still null.
                    val onFeedItemSeries = SeriesFieldAdapter.a(reader, customScalarAdapters)
                    return FeedQueryData.Seriese(
                        __typename = typename ?: n4.f_2.a(reader, "__typename"),
                        stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
                        onFeedItemSeries = onFeedItemSeries,
                    )
                }
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: FeedQueryData.Seriese,
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.__typename,
        )
        writer.p0("stat_target")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.stat_target,
        )
        // Written last, with no p0 name before it, unlike __typename and stat_target.
        SeriesFieldAdapter.b(writer, customScalarAdapters, value.onFeedItemSeries)
    }
}
