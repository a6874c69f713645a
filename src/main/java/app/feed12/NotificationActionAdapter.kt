/*
 * Reads and writes Security.Follow: a Boolean notification through n4.b_2.l and a FollowAction
 * action through ActionEnumAdapter.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.schema.FollowAction

internal object NotificationActionAdapter : n4.a_2<Security.Follow> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.Follow {
    var notification: Boolean? = null
    var action: FollowAction? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> notification = n4.b_2.l.a(reader, customScalarAdapters)
        1 -> action = ActionEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only action is checked here; notification may stay null and is passed into Security.Follow
    // as it is.
    if (action == null) {
      n4.f_2.a(reader, "action")
    }
    return Security.Follow(
      notification = notification,
      action = action,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.Follow) {
    writer.p0("notification")
    n4.b_2.l.b(writer, customScalarAdapters, value.notification)
    writer.p0("action")
    ActionEnumAdapter.b(writer, customScalarAdapters, value.action)
  }

  /**
   * Index 0 is notification and index 1 is action, matching the cases in the read loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "notification",
    "action",
  )
}
