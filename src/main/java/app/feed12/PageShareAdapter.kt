/*
 * Reads and writes the page-share inline fragment as a __typename key followed by the
 * NotificationPageShareFragment that PageAdapter10 handles. b delegates to write.
 */
package app.feed12

object PageShareAdapter : n4.a_2<NotificationItem.OnNotificationPageShare> {
    private val RESPONSE_NAMES = listOf("__typename")

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationItem.OnNotificationPageShare
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PageAdapter10.toJson(writer, customScalarAdapters, value.notificationPageShareFragment)
    }

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NotificationItem.OnNotificationPageShare {
        // The loop keeps reading only while a1 returns 0, the position of __typename in
        // RESPONSE_NAMES. The first other result ends it, and then reader.m() runs before
        // PageAdapter10 reads the fragment.
        var typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        }
        reader.m()
        val pageShareFragment = PageAdapter10.a(reader, customScalarAdapters)
        // A missing __typename goes to n4.f_2.a with its key name.
        return NotificationItem.OnNotificationPageShare(
            typename ?: n4.f_2.a(
                reader,
                "__typename"
            ), pageShareFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationPageShare) =
        write(writer, customScalarAdapters, value)
}
