/*
 * Builds TopicFeedQuery.FeedItemNode from __typename plus a fragment that FeedItemAdapter42 reads
 * in a second pass over the same object. It writes the node back as __typename followed by
 * FeedItemAdapter42.write. Both passes go through the one reader, so the loop must end before
 * reader.m() is called.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.graphql2.TopicFeedQuery

object TypenameFeedItemNodeAdapter : n4.a_2<TopicFeedQuery.FeedItemNode> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicFeedQuery.FeedItemNode {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.m()
        // If FeedItemAdapter42 throws here, the __typename fallback in the constructor below is
        // never reached.
        val castFeedQueryData = FeedItemAdapter42.a(reader, customScalarAdapters)
        return TopicFeedQuery.FeedItemNode(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            feedItemFragment = castFeedQueryData
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicFeedQuery.FeedItemNode) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicFeedQuery.FeedItemNode) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
