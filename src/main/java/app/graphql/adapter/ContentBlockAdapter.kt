/*
 * Maps a notifications page to and from NotificationsQuery.Range: an optional before cursor and a
 * required list of notification items. Each list element goes through NodeTypenameAdapter wrapped
 * by obj(true), which buffers that element's object before the inner adapter reads it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.NotificationsQuery

object ContentBlockAdapter: Adapter<NotificationsQuery.Range> {

    private val RESPONSE_NAMES = listOf("before", "data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Range {
        var before: String? = null
        var data: List<NotificationsQuery.NotificationItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> data = NodeTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // before may stay null when the field is absent, but a missing data list throws through
        // missingField, so a page is never built without its items.
        return NotificationsQuery.Range(before = before, data = data ?: missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Range) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("data")
        NodeTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }
}
