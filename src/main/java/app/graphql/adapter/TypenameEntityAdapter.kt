/*
 * Builds QuestionTopicsQuery.TopicNode from a __typename string and a TopicMenuFragment, and
 * writes it back the same way. Reading gathers __typename, calls reader.m(), then lets
 * AccountSummaryAdapter read the fragment from that reader. Writing emits __typename by name and
 * follows it with AccountSummaryAdapter.write.
 */
package app.graphql.adapter

import app.feed12.AccountSummaryAdapter
import app.feed12.TopicMenuFragment
import app.graphql3.QuestionTopicsQuery.TopicNode

internal object TypenameEntityAdapter : n4.a_2<TopicNode> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): TopicNode {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // The __typename loop has to finish before this call, because the fragment is read from
        // the same reader afterwards.
        reader.m();
        val fragment: TopicMenuFragment = AccountSummaryAdapter.a(reader, customScalarAdapters)
        return TopicNode(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            topicMenuFragment = fragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: TopicNode
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment gets no p0 name of its own; only __typename is written by name.
        AccountSummaryAdapter.write(writer, customScalarAdapters, value.topicMenuFragment)
    }
}
