/*
 * Maps RecentAndPopularTopicsQuery.Topic, a `__typename` plus a `topicFragment` delegated to
 * StatusItemAdapter2, to and from its response form. In `a`, the loop reads only `__typename`;
 * then reader.m() is called and StatusItemAdapter2 reads the fragment from that same reader.
 */
package app.graphql.adapter

import app.feed12.StatusItemAdapter2
import app.graphql3.RecentAndPopularTopicsQuery

// Reads and writes RecentAndPopularTopicsQuery.Topic: `__typename` plus its fragment.
object TypenameFragmentAdapterF : n4.a_2<RecentAndPopularTopicsQuery.Topic> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): RecentAndPopularTopicsQuery.Topic {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Ok, we have selected `__typename`; rewind and read the fragment
        reader.m()
        // Moving this call above reader.m() or the loop would change what the reader holds when
        // StatusItemAdapter2 starts.
        val topicFragment = StatusItemAdapter2.a(reader, customScalarAdapters)

        // The `__typename` fallback to n4.f_2.a is evaluated here, after the fragment read.
        return RecentAndPopularTopicsQuery.Topic(
                __typename = __typename ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                topicFragment = topicFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentAndPopularTopicsQuery.Topic) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // StatusItemAdapter2 appends the fragment's fields to the same output after `__typename`.
        StatusItemAdapter2.b(writer, customScalarAdapters, value.topicFragment)

    }

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )
}
