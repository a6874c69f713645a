/*
 * Converts NotificationItem.OnNotificationArticleShare both ways. a reads only "__typename" from
 * the object, calls reader.m(), then hands the same reader to ArticleAdapter16 for the fragment
 * part; b forwards to write, which emits "__typename" and then lets ArticleAdapter16.write add the
 * fragment's fields to the same writer.
 */
package app.feed12

object NotificationArticleShareAdapter: n4.a_2<NotificationItem.OnNotificationArticleShare> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):     NotificationItem.OnNotificationArticleShare {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m()
        val articleShareFragment = ArticleAdapter16.a(reader, customScalarAdapters)
        // A missing "__typename" reaches n4.f_2.a only after the fragment has already been read.
        return NotificationItem.OnNotificationArticleShare(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            notificationArticleShareFragment = articleShareFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value:     NotificationItem.OnNotificationArticleShare
    ) {
        write(writer ,customScalarAdapters ,value)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value:     NotificationItem.OnNotificationArticleShare
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No field name is written before the fragment, matching a, where the fragment fields come
        // from the same object as "__typename".
        ArticleAdapter16.  write(
            writer =writer ,
            customScalarAdapters = customScalarAdapters,
            value = value.notificationArticleShareFragment
        )
    }
}
