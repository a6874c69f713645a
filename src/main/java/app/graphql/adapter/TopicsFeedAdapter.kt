package app.graphql.adapter

import app.graphql3.RecentAndPopularTopicsQuery

/**
 * Reads and writes RecentAndPopularTopicsQuery.Data, made of recent_topics through
 * RangeWrapperAdapter5 and feed through RangeAdapter65. Only feed is checked after the loop.
 * recent_topics has an extra n4.b_2.b wrap and no check, so it can come back null.
 */
object TopicsFeedAdapter : n4.a_2<RecentAndPopularTopicsQuery.Data> {
    private val RESPONSE_NAMES = listOf("recent_topics", "feed")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentAndPopularTopicsQuery.Data {
        var recentTopics: RecentAndPopularTopicsQuery.Recent_topics? = null
        var feed: RecentAndPopularTopicsQuery.Feed? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> recentTopics = n4.b_2.b(n4.b_2.c(RangeWrapperAdapter5, false)).a(reader, customScalarAdapters)
                // feed is wrapped only by n4.b_2.c with the false flag; writeFields uses the same
                // wrapping, and the two must stay identical.
                1 -> feed = n4.b_2.c(RangeAdapter65, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // reports a missing required field
        if (feed == null) {
            n4.f_2.a(reader, "feed")
        }
        return RecentAndPopularTopicsQuery.Data(recentTopics, feed)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentAndPopularTopicsQuery.Data) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentAndPopularTopicsQuery.Data) {
        writer.p0("recent_topics")
        n4.b_2.b(n4.b_2.c(RangeWrapperAdapter5, false)).b(writer, customScalarAdapters, value.recent_topics)
        writer.p0("feed")
        n4.b_2.c(RangeAdapter65, false).b(writer, customScalarAdapters, value.feed)
    }
}
