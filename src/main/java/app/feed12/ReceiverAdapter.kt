/*
 * Converts NotificationInboxMessageFragment to and from its single "receiver" entry. The receiver
 * is handled by OwnerUnionAdapter wrapped in n4.b_2.c with true, and the write side mirrors the
 * read side.
 */
package app.feed12

object ReceiverAdapter : n4.a_2<NotificationInboxMessageFragment> {
    private val RESPONSE_NAMES = listOf("receiver")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NotificationInboxMessageFragment {
        var receiver: NotificationInboxMessageFragment.Receiver? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> receiver = n4.b_2.c(OwnerUnionAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Receiver is required. If it is absent, the fallback from n4.f_2.a with the field name is
        // used instead of null.
        return NotificationInboxMessageFragment(
            receiver = receiver ?: n4.f_2.a(reader, "receiver"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationInboxMessageFragment
    ) {
        writer.p0("receiver")
        n4.b_2.c(OwnerUnionAdapter, true).b(writer, customScalarAdapters, value.receiver)
    }
}
