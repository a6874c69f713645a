package app.feed12

/** Reads and writes a [NotificationItem.OnNotificationInfo]: its `__typename` plus the info fragment. */
internal object NotificationInfoAdapter : n4.a_2<NotificationItem.OnNotificationInfo> {
  private val responseNames = listOf("__typename")

  override fun b(writer: r4.h_2, context: n4.a0_2, value: NotificationItem.OnNotificationInfo) {
    write(writer, context, value)
  }

  override fun a(reader: r4.f_2, context: n4.a0_2): NotificationItem.OnNotificationInfo {
    var __typename: String? = null
    // Only __typename is listed, so the loop ends at the first other key. A repeated __typename
    // keeps the last value read.
    while (reader.a1(responseNames) == 0) {
      __typename = n4.b_2.a.a(reader, context)
    }
    // reset the reader so the fragment is read from the start of the object
    reader.m()
    val infoFragment = CaptionedLinkAdapter.a(reader, context)
    // The check runs after the fragment has been read, so a missing __typename is reported only
    // once CaptionedLinkAdapter has finished.
    if (__typename == null) n4.f_2.a(reader, "__typename")
    return NotificationItem.OnNotificationInfo(__typename, infoFragment)
  }

  fun write(writer: r4.h_2, context: n4.a0_2, value: NotificationItem.OnNotificationInfo) {
    writer.p0("__typename"); n4.b_2.a.b(writer, context, value.__typename)
    CaptionedLinkAdapter.accept(writer, context, value.notificationInfoFragment)
  }
}
