/*
 * Reads and writes OnNotificationInboxMessage, which pairs a __typename with a fragment handled by
 * ReceiverAdapter. Reading takes two passes over the same object. The first pass reads __typename;
 * then reader.m resets the reader to the first name, and ReceiverAdapter reads the fragment's
 * fields.
 */
package app.feed12


import app.feed12.NotificationItem.OnNotificationInboxMessage
object NotificationInboxMessageAdapter : n4.a_2<OnNotificationInboxMessage> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnNotificationInboxMessage {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader to start at the first name of the object
    reader.m()
    val _InboxMessageFragment = ReceiverAdapter.a(reader, customScalarAdapters)

    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return OnNotificationInboxMessage(
      __typename = __typename,
      notificationInboxMessageFragment = _InboxMessageFragment,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnNotificationInboxMessage) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // ReceiverAdapter writes the fragment straight into the same object, with no field name before
    // it.
    ReceiverAdapter.b(writer, customScalarAdapters, value.notificationInboxMessageFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
