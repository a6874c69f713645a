/*
 * Reads and writes an OnFeedItemInvestSuggest that holds one "feed" value, using the same
 * n4.b_2.c(RangeAdapter9) expression in both directions; b forwards to toJson, and
 * FeedItemAdapter31 calls a and toJson directly for its FeedItemInvestSuggest branch.
 */
package app.feed12

import app.feed12.FeedQueryData.Feed4
import app.feed12.FeedQueryData.OnFeedItemInvestSuggest

object FeedDataAdapter : n4.a_2<OnFeedItemInvestSuggest> {
    private val RESPONSE_NAMES = listOf("feed")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnFeedItemInvestSuggest {
        var feed: Feed4? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> feed = n4.b_2.c(RangeAdapter9).a(reader, customScalarAdapters) as Feed4?
                else -> break
            }
        }
        // A missing "feed" is passed to n4.f_2.a with its field name only after the read loop has
        // ended.
        if (feed == null) {
            n4.f_2.a(reader, "feed")
        }
        return OnFeedItemInvestSuggest(
            feed = feed,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFeedItemInvestSuggest) {
        toJson(writer, customScalarAdapters, value as OnFeedItemInvestSuggest)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFeedItemInvestSuggest) {
        writer.p0("feed")
        n4.b_2.c(RangeAdapter9).b(writer, customScalarAdapters, value.feed)
    }
}
