/*
 * Reads and writes InboxSubscriptionSeenMutation.InboxSubscriptionSeen: a __typename string plus a
 * fragment handled by ConversationAdapter. The typename loop runs first, then reader.m(), then the
 * fragment read, and that order has to be kept. On write, the fragment's fields follow __typename
 * with no name of their own.
 */
package app.graphql.adapter

import app.feed12.ConversationAdapter
import app.graphql3.InboxSubscriptionSeenMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object TypenameWithNodeAdapter2 : a_2<InboxSubscriptionSeenMutation.InboxSubscriptionSeen> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): InboxSubscriptionSeenMutation.InboxSubscriptionSeen {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment is read from the same object
        reader.m()
        // ConversationAdapter reads only after reader.m(), so the fragment is not handed the
        // reader left at the end of the typename loop.
        val inboxSubscriptionFragment = ConversationAdapter.a(reader, customScalarAdapters)
        return InboxSubscriptionSeenMutation.InboxSubscriptionSeen(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            inboxSubscriptionFragment = inboxSubscriptionFragment
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: InboxSubscriptionSeenMutation.InboxSubscriptionSeen) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment writes straight after the typename value, into the same object.
        ConversationAdapter.b(writer, customScalarAdapters, value.inboxSubscriptionFragment)
    }
}
