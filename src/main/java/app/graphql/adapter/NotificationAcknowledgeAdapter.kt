/*
 * Converts the Data of NotificationAcknowledgeMutation between JSON and Kotlin through one
 * optional field, "notification_acknowledge". IdAdapter12 handles it, wrapped as an unbuffered
 * nullable object. Both directions use the same wrapper chain, and the Kotlin property keeps the
 * snake-case JSON name.
 */
package app.graphql.adapter

import app.graphql3.NotificationAcknowledgeMutation.Data
import app.graphql3.NotificationAcknowledgeMutation.Notification_acknowledge
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NotificationAcknowledgeAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "notification_acknowledge"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // Left null when the key is absent or JSON null; no missingField check applies because the
    // result field is nullable.
    var _notificationAcknowledge: Notification_acknowledge? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _notificationAcknowledge =
            IdAdapter12.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Data(
        notification_acknowledge = _notificationAcknowledge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("notification_acknowledge")
    IdAdapter12.obj().nullable().toJson(writer, customScalarAdapters, value.notification_acknowledge)
  }
}
