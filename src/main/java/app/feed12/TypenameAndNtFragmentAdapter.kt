/*
 * Reads and writes InboxSubscriptionFragment.Last_message as its __typename string plus an
 * inboxMessageFragment that InboxPostAdapter reads from and writes to the same reader and writer.
 */
package app.feed12

/** Parses `LastMessage`: its `__typename` plus the inbox message fragment. */
object TypenameAndNtFragmentAdapter : n4.a_2<InboxSubscriptionFragment.Last_message> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InboxSubscriptionFragment.Last_message {
        var typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // Order matters: first the __typename loop, then m, then InboxPostAdapter on the same
        // reader; __typename is checked only after the fragment is built.
        reader.m()
        val inboxMessageFragment = InboxPostAdapter.a(reader, customScalarAdapters)
        if (typename == null) n4.f_2.a(reader, "__typename")
        return InboxSubscriptionFragment.Last_message(typename, inboxMessageFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionFragment.Last_message) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionFragment.Last_message) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // Written straight after __typename, with no p0 name of its own before it.
        InboxPostAdapter.toJson(writer, customScalarAdapters, value.inboxMessageFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
