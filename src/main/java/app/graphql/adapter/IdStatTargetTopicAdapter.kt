/*
 * Maps a topic feed item between the response reader and OnFeedItemTopic: an id, a stat_target and
 * a nested topic object. Reading collects the three fields in whatever order the reader reports
 * them, then checks each one. Writing emits them in fixed list order and hands topic to
 * TypenameFragmentAdapterF.
 */
package app.graphql.adapter

import app.graphql3.RecentAndPopularTopicsQuery

object IdStatTargetTopicAdapter : n4.a_2<RecentAndPopularTopicsQuery.OnFeedItemTopic> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "stat_target",
        "topic"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentAndPopularTopicsQuery.OnFeedItemTopic {
        var _id: String? = null
        var _statTarget: String? = null
        var _topic: RecentAndPopularTopicsQuery.Topic? = null
        loop@ while (true) {
            // Each branch number is a position in RESPONSE_NAMES, so reordering that list means
            // renumbering these branches to match.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> _statTarget = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> _topic = n4.b_2.c(TypenameFragmentAdapterF, true).a(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // All three fields are required. Each one still null is passed to n4.f_2.a with its
        // response name, in list order.
        if (_id == null) {
            n4.f_2.a(reader, "id")
        }
        if (_statTarget == null) {
            n4.f_2.a(reader, "stat_target")
        }
        if (_topic == null) {
            n4.f_2.a(reader, "topic")
        }
        return RecentAndPopularTopicsQuery.OnFeedItemTopic(
            id = _id, stat_target = _statTarget, topic = _topic
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentAndPopularTopicsQuery.OnFeedItemTopic): Unit {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

        writer.p0("topic")
        n4.b_2.c(TypenameFragmentAdapterF, true).b(writer, customScalarAdapters,
            value.topic)

    }
}
