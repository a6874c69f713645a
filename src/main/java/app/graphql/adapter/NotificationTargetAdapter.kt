/*
 * Reads and writes a notification item whose concrete model depends on its type name. fromJson
 * reads the type name first, sends "SysNotificationArticle" to TypenameIdAdapter2 and every other
 * name to NotificationAdapter2, and passes the name on. toJson picks the writer by the value's
 * Kotlin class instead.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import app.graphql3.NotificationsQuery

object NotificationTargetAdapter : Adapter<NotificationsQuery.SysNotificationItem> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotificationsQuery.SysNotificationItem {
        // The type name is read once here and handed to the chosen reader as an argument.
        val typename = reader.readTypename()
        return when (typename) {
            "SysNotificationArticle" -> TypenameIdAdapter2.read(reader, customScalarAdapters, typename)
            else -> NotificationAdapter2.read(reader, customScalarAdapters, typename)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationsQuery.SysNotificationItem
    ) {
        // SysNotificationArticleData goes to TypenameIdAdapter2 and OtherData goes to
        // NotificationAdapter2, mirroring the two read branches.
        when (value) {
            is NotificationsQuery.SysNotificationArticleData -> {
                TypenameIdAdapter2.write(writer, customScalarAdapters, value)
            }

            is NotificationsQuery.OtherData -> {
                NotificationAdapter2.write(writer, customScalarAdapters, value)
            }
        }
    }
}
