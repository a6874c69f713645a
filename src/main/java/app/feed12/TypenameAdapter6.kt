/*
 * Builds an InboxMessageFragment.OnPage from its __typename and a page inbox subscription
 * fragment. InboxCountAdapter reads that fragment from the same reader after reader.m(). When
 * writing, __typename comes first, and then InboxCountAdapter writes on the same writer.
 */
package app.feed12

object TypenameAdapter6 : n4.a_2<app.feed12.InboxMessageFragment.OnPage> {
    private val FIELD_NAMES : List<String> = listOf("__typename")

    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.InboxMessageFragment.OnPage {
        var __typename : String? = null

        while(true) {
            when(reader.a1(FIELD_NAMES)) {
            0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)

            else -> break
            }
        }
        // the fragment fields are read again from the same object
        reader.m()
        // This call runs after the loop and reader.m(), so InboxCountAdapter starts from the
        // reader state those calls leave.
        val pageInboxSubscriptionFragment = InboxCountAdapter.a(reader, customScalarAdapters)
        return app.feed12.InboxMessageFragment.OnPage(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            pageInboxSubscriptionFragment = pageInboxSubscriptionFragment
        )
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: app.feed12.InboxMessageFragment.OnPage) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // Unlike __typename above, no p0 call gives a name before this value.
        InboxCountAdapter.b(writer, customScalarAdapters, value.pageInboxSubscriptionFragment)
    }

}
