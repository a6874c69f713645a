/*
 * Converts NotificationsCountQuery.Data to and from its single "notifications" field. The nested
 * object is read and written by CountUnacknowledgedAdapter wrapped through n4.b_2.c, here without
 * the true argument that sibling adapters pass. Parsing stops as soon as reader.a1 returns
 * anything other than 0.
 */
package app.graphql.adapter

import app.graphql3.NotificationsCountQuery

internal object NotificationsAdapter : n4.a_2<NotificationsCountQuery.Data> {
  private val RESPONSE_NAMES = listOf("notifications")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationsCountQuery.Data {
    var notifications: NotificationsCountQuery.Notifications? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> notifications =
            n4.b_2.c(CountUnacknowledgedAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return NotificationsCountQuery.Data(
      notifications = notifications ?: n4.f_2.a(reader, "notifications"),
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: NotificationsCountQuery.Data) {
    writer.p0("notifications")
    n4.b_2.c(CountUnacknowledgedAdapter).b(writer, customScalarAdapters,
        value.notifications)
  }
}
