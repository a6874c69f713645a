/*
 * Converts the result of the notification deregister mutation, a single Boolean field named
 * notification_deregister, between JSON and NotificationDeregisterMutation.Data.
 */
package app.graphql.adapter

import app.graphql3.NotificationDeregisterMutation
import app.coroutine.context.Adapter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object NotificationDeregisterAdapter : Adapter<NotificationDeregisterMutation.Data> {
  private val RESPONSE_NAMES = listOf("notification_deregister")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationDeregisterMutation.Data {
    var notificationDeregister: Boolean? = null
    // If the loop ends before index 0 is seen, notificationDeregister stays null and the check
    // below rejects it.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> notificationDeregister = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    notificationDeregister ?: missingField(reader, "notification_deregister")
    return NotificationDeregisterMutation.Data(
        notification_deregister = notificationDeregister
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationDeregisterMutation.Data
  ) {
    // The value is written under the same name that fromJson looks for, so output from toJson can
    // be read back by fromJson.
    writer.name("notification_deregister")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.notification_deregister)
  }
}
