/*
 * Reads and writes InboxSubscriptionFragment.OnUser1: a __typename string plus a fragment that
 * InboxCountAdapter3 reads from and writes into the same object.
 */
package app.feed12

object TypenameAdapter21 : n4.a_2<InboxSubscriptionFragment.OnUser1> {
    private val fieldNames = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InboxSubscriptionFragment.OnUser1 {
        var __typename: String? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read again from the same object
        reader.m()
        // The fragment is read for every __typename, with no type-condition check as in
        // FeedItemAdapter43.
        val userInboxSubscriptionFragment =
            InboxCountAdapter3.a(reader, customScalarAdapters)
        // The missing-__typename check comes only after the fragment has been read, so
        // InboxCountAdapter3 runs even when __typename is absent, unlike FeedItemAdapter43, which
        // checks first.
        if (__typename == null) n4.f_2.a(reader, "__typename")
        return InboxSubscriptionFragment.OnUser1(
            __typename = __typename as String,
            userInboxSubscriptionFragment = userInboxSubscriptionFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionFragment.OnUser1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No key comes before the fragment, which matches how a reads it from the same object
        // rather than from a nested field.
        InboxCountAdapter3.b(writer, customScalarAdapters, value.userInboxSubscriptionFragment)
    }
}
