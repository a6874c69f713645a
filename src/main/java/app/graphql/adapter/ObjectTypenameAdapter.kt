/*
 * Maps InboxSubscriptionsQuery.Data1, which pairs a __typename string with an
 * InboxSubscriptionFragment. Both directions treat the fragment as fields sharing the object with
 * __typename rather than as a nested key. Reading is two passes: a loop takes only __typename,
 * then after reader.m() ConversationAdapter.a reads the fragment from that same reader.
 */
package app.graphql.adapter

import app.feed12.ConversationAdapter
import app.feed12.InboxSubscriptionFragment
import app.graphql3.InboxSubscriptionsQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [InboxSubscriptionsQuery.Data1]
 */
internal object ObjectTypenameAdapter : a_2<InboxSubscriptionsQuery.Data1> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: InboxSubscriptionsQuery.Data1,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): InboxSubscriptionsQuery.Data1 = buildInboxSubscriptionsQueryItem(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: InboxSubscriptionsQuery.Data1,
    ) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No key is written for the fragment. ConversationAdapter.toJson gets the same writer
        // right after __typename, so its output lands beside it.
        ConversationAdapter.toJson(writer, customScalarAdapters, value.inboxSubscriptionFragment)
    }

    private fun buildInboxSubscriptionsQueryItem(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): InboxSubscriptionsQuery.Data1 {
        var __typename: String? = null
        var inboxSubscriptionFragment: InboxSubscriptionFragment? = null

        while (true) {
            // Every name other than __typename breaks the loop here, since the fragment pass after
            // reader.m() reads those fields.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // go back to the start of the object to read the fragment fields
        reader.m()
        val fragment_inboxSubscriptionFragment = ConversationAdapter.a(reader,
            customScalarAdapters)

        inboxSubscriptionFragment = fragment_inboxSubscriptionFragment

        // A missing __typename takes its value from n4.f_2.a with the name "__typename". The
        // fragment is always set by this point, since its local variable is assigned from the
        // fragment pass before the return.
        return InboxSubscriptionsQuery.Data1(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            inboxSubscriptionFragment = inboxSubscriptionFragment!!
        )
    }
}
