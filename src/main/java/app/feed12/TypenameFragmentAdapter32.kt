/*
 * Reads and writes InboxSubscriptionFragment.OnPage: a __typename plus a fragment that
 * InboxCountAdapter parses and writes. The a method reads the typename and passes the same reader
 * to InboxCountAdapter.a. write emits __typename and then calls InboxCountAdapter.accept for the
 * fragment.
 */
package app.feed12

object TypenameFragmentAdapter32 : n4.a_2<InboxSubscriptionFragment.OnPage> {
    private val fieldNames: List<String>

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionFragment.OnPage) {
        this.write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InboxSubscriptionFragment.OnPage {
        var __typename: String? = null
        while (reader.a1(this.fieldNames) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }

        // Rewind so the fragment adapter reads the same object from the start
        reader.m()
        val fragment = InboxCountAdapter.a(reader, customScalarAdapters)
        // This runs after the fragment read, so a missing typename is only acted on once
        // InboxCountAdapter.a has returned.
        if (__typename == null) {
            n4.f_2.a(reader, "__typename")
        }

        return InboxSubscriptionFragment.OnPage(__typename, fragment)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionFragment.OnPage) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        InboxCountAdapter.accept(writer, customScalarAdapters, value.pageInboxSubscriptionFragment)
    }

    init {
        this.fieldNames = listOf("__typename")
    }
}
