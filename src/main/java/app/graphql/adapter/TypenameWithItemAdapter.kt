/*
 * Builds LocationCategoryQuery.TFeedItemNode from a __typename string plus a fragment read by
 * FeedItemAdapter42. Reading first loops for __typename, then calls reader.m() before the fragment
 * read, so the fragment sees the same object. Writing emits __typename, then lets
 * FeedItemAdapter42 write its fields with no extra name in between.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.graphql2.LocationCategoryQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object TypenameWithItemAdapter : a_2<LocationCategoryQuery.TFeedItemNode> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): LocationCategoryQuery.TFeedItemNode {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // __typename is read as a plain string through n4.b_2.a.
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment is read from the same object
        reader.m()
        // This call depends on the preceding reader.m(), so moving it above that call would change
        // what FeedItemAdapter42 receives.
        val feedItemFragment = FeedItemAdapter42.a(reader, customScalarAdapters)
        return LocationCategoryQuery.TFeedItemNode(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            feedItemFragment = feedItemFragment
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: LocationCategoryQuery.TFeedItemNode) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        // No writer.p0 precedes the fragment, so its fields go into the same object right after
        // __typename.
        FeedItemAdapter42.b(writer, customScalarAdapters, value.feedItemFragment)
    }

}
