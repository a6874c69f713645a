/*
 * Converts NotificationsQuery.Data between JSON and Kotlin. notifications is a required object
 * handled by UnacknowledgedRangeAdapter, and sys_notifications is an optional one handled by
 * RangeOnlyAdapter2. resolve reads whichever of the two keys appear, reports a missing
 * notifications through fail, and builds Data. writeValue writes notifications first and
 * sys_notifications second, and accept forwards to it.
 */
package app.graphql.adapter

import app.graphql3.NotificationsQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationsAdapter2 : Resolver<NotificationsQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "notifications",
    "sys_notifications"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationsQuery.Data
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationsQuery.Data {
    var notifications: NotificationsQuery.Notifications? = null
    var sysNotifications: NotificationsQuery.SysNotifications? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // notifications uses obj without nullable, which matches its treatment as a required field
        // in the check after the loop.
        0 -> notifications = obj(UnacknowledgedRangeAdapter).resolve(reader,
            customScalarAdapters)
        1 -> sysNotifications = nullable(obj(RangeOnlyAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (notifications == null) {
      fail(reader, "notifications")
    }
    return NotificationsQuery.Data(
      notifications = notifications,
      sysNotifications = sysNotifications
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationsQuery.Data
  ) {
    writer.name("notifications")
    obj(UnacknowledgedRangeAdapter).accept(writer, customScalarAdapters,
        value.notifications)
    writer.name("sys_notifications")
    // Uses the same nullable(obj(RangeOnlyAdapter2)) pairing as resolve, so the written shape
    // matches the read shape.
    nullable(obj(RangeOnlyAdapter2)).accept(writer, customScalarAdapters,
        value.sysNotifications)
  }
}
