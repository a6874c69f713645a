/*
 * Reads a page-admin notification branch by first scanning for __typename and then rewinding so
 * that PageAdapter8 parses the same object from its start. The two results are paired in
 * NotificationItem.OnNotificationPageAdmin. Writing reverses this, emitting __typename and then
 * PageAdapter8's fields into the caller's open object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object PageAdminAdapter : Adapter<NotificationItem.OnNotificationPageAdmin> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotificationItem.OnNotificationPageAdmin {
        var typename: String? = null
        // The scan stops at the first selectName result other than 0, and a repeated __typename
        // keeps the last value.
        while (reader.selectName(fieldNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val pageAdmin = PageAdapter8.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported only after PageAdapter8 has parsed the object.
        // missingField throws, so this branch never yields a value.
        return if (typename == null) {
            missingField(reader, "__typename")
        } else {
            NotificationItem.OnNotificationPageAdmin(
                typename,
                pageAdmin
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationItem.OnNotificationPageAdmin,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationItem.OnNotificationPageAdmin,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageAdapter8.writePage(writer, customScalarAdapters, value.notificationPageAdmin)
    }
}
