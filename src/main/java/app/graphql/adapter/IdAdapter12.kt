/*
 * Reads and writes the Notification_acknowledge object of NotificationAcknowledgeMutation, which
 * holds only a required string id.
 */
package app.graphql.adapter

import app.graphql3.NotificationAcknowledgeMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdAdapter12 : Adapter<NotificationAcknowledgeMutation.Notification_acknowledge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationAcknowledgeMutation.Notification_acknowledge {
        var id: String? = null

        // For the input {"id":"n1"}, the loop sets id to "n1" and then stops. If id repeats, the
        // last value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {}, id stays null and missingField ends the parse, so a Notification_acknowledge is
        // never built without an id.
        return NotificationAcknowledgeMutation.Notification_acknowledge(
                id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationAcknowledgeMutation.Notification_acknowledge) {
        // Only the name/value pair is written here; the enclosing braces are left to the caller.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
