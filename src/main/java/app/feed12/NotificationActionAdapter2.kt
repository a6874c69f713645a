/*
 * Reads and writes an Asset.Follow with an optional notification flag and a required action. The
 * action goes through ActionEnumAdapter in both directions.
 */
package app.feed12

import app.schema.FollowAction

object NotificationActionAdapter2 : n4.a_2<Asset.Follow> {
  private val RESPONSE_NAMES: List<String> = listOf("notification", "action")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.Follow {
    var notification: Boolean? = null
    var action: FollowAction? = null
    while (true) {
      // Index 0 is notification and 1 is action, following RESPONSE_NAMES, and any other index
      // ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> notification = n4.b_2.l.a(reader, customScalarAdapters)
        1 -> action = app.adapter2.ActionEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only action is reported when absent, and notification may stay null.
    if (action == null) {
      n4.f_2.a(reader, "action")
    }
    return Asset.Follow(
          notification = notification,
          action = action,
        )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Asset.Follow,
  ) {
    // Keys are written in RESPONSE_NAMES order, notification first.
    writer.p0("notification")
    n4.b_2.l.b(writer, customScalarAdapters, value.notification)
    writer.p0("action")
    app.adapter2.ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }
}
