package app.feed12

/** Reads and writes a [Notification_NotificationInfo]: its `typename` plus the info fragment. */
internal object NotificationInfoAdapter : n4.a_2<Notification_NotificationInfo> {
  private val responseNames = listOf("__typename")

  override fun b(writer: r4.h_2, context: n4.a0_2, value: Notification_NotificationInfo) {
    write(writer, context, value)
  }

  override fun a(reader: r4.f_2, context: n4.a0_2): Notification_NotificationInfo {
    var typename: String? = null
    // Only typename is listed, so the loop ends at the first other key. A repeated typename
    // keeps the last value read.
    while (reader.a1(responseNames) == 0) {
      typename = n4.b_2.a.a(reader, context)
    }
    // reset the reader so the fragment is read from the start of the object
    reader.m()
    val infoFragment = CaptionedLinkAdapter.a(reader, context)
    // The check runs after the fragment has been read, so a missing typename is reported only
    // once CaptionedLinkAdapter has finished.
    if (typename == null) n4.f_2.a(reader, "__typename")
    return Notification_NotificationInfo(typename, infoFragment)
  }

  fun write(writer: r4.h_2, context: n4.a0_2, value: Notification_NotificationInfo) {
    writer.p0("__typename"); n4.b_2.a.b(writer, context, value.typename)
    CaptionedLinkAdapter.accept(writer, context, value.infoFragment)
  }
}
