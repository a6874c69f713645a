/*
 * Reads and writes OtherData from "__typename" and "id", plus an optional SysNotificationArticle
 * part. read starts from a typename given by the caller, which a "__typename" field in the reader
 * replaces. From that typename it decides whether ArticleFieldAdapter4 parses the extra part.
 */
package app.graphql.adapter

import app.graphql3.NotificationsQuery.OtherData

object NotificationAdapter2 {
    fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): OtherData {
        var typename = typename
        var id: String? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The inline fragment is only read when the type condition matches
        val onSysNotificationArticle = if(typename == null) {
            throw IllegalStateException("__typename was not found")
        } else if (n4.l_2.b(n4.l_2.e("SysNotificationArticle"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.m().run {
                ArticleFieldAdapter4.a(reader, customScalarAdapters)
            }
        } else {
            null
        }
        return OtherData(
            __typename = typename,
            id = id ?: n4.f_2.a(reader, "id"),
            onSysNotificationArticle = onSysNotificationArticle
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OtherData) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        // No name is written before this part, so its fields sit next to __typename and id; a null
        // part adds nothing.
        value.onSysNotificationArticle?.let { ArticleFieldAdapter4.b(writer, customScalarAdapters, it) }
    }

    private val RESPONSE_NAMES = listOf("__typename", "id")
}
