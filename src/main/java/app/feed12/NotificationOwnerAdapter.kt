package app.feed12

/** Reads and writes a [NotificationPageAdmin.Page]: its `__typename` plus the account fragment. */
internal object NotificationOwnerAdapter : n4.a_2<NotificationPageAdmin.Page> {
  private val responseNames = listOf("__typename")

  override fun b(writer: r4.h_2, context: n4.a0_2, value: NotificationPageAdmin.Page) {
    write(writer, context, value)
  }

  override fun a(reader: r4.f_2, context: n4.a0_2): NotificationPageAdmin.Page {
    var __typename: String? = null
    // Only __typename is listed, so the loop stops at the first other key. The last __typename
    // read wins.
    while (reader.a1(responseNames) == 0) {
      __typename = n4.b_2.a.a(reader, context)
    }
    // reset the reader so the fragment is read from the start of the object
    reader.m()
    val pageOnAccountFragment = AccountAdapter.a(reader, context)
    // The check runs after AccountAdapter has read the fragment, so that read happens even when
    // __typename is absent.
    if (__typename == null) n4.f_2.a(reader, "__typename")
    return NotificationPageAdmin.Page(__typename, pageOnAccountFragment)
  }

  fun write(writer: r4.h_2, context: n4.a0_2, value: NotificationPageAdmin.Page) {
    writer.p0("__typename"); n4.b_2.a.b(writer, context, value.__typename)
    AccountAdapter.write(writer, context, value.pageOnAccountFragment)
  }
}
