/*
 * Builds FeedItem.Auth from the can_edit, can_delete and can_feedback fields and writes them back
 * in that order, with each value passing through n4.b_2.f. All three fields are required: any
 * field still null after the loop is passed by name to n4.f_2.a, checked in list order.
 */
package app.feed12

internal object PermissionsAdapter6 : n4.a_2<FeedItem.Auth> {
  private val PERMISSION_NAMES =
      listOf("can_edit", "can_delete", "can_feedback")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FeedItem.Auth {
    var can_edit: Boolean? = null
    var can_delete: Boolean? = null
    var can_feedback: Boolean? = null
    while (true) {
      // Indexes 0, 1 and 2 follow the order of PERMISSION_NAMES, so reordering that list without
      // the branches would mix up the flags. A repeated index overwrites the earlier value, and
      // any other result ends the loop.
      when (reader.a1(PERMISSION_NAMES)) {
        0 -> can_edit = n4.b_2.f.a(reader, customScalarAdapters)
        1 -> can_delete = n4.b_2.f.a(reader, customScalarAdapters)
        2 -> can_feedback = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // each missing required field is reported and throws
    if (can_edit == null) {
      n4.f_2.a(reader, "can_edit")
    }
    if (can_delete == null) {
      n4.f_2.a(reader, "can_delete")
    }
    if (can_feedback == null) {
      n4.f_2.a(reader, "can_feedback")
    }
    return FeedItem.Auth(
        can_edit = can_edit, can_delete = can_delete, can_feedback = can_feedback)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedItem.Auth
  ) {
    writer.p0("can_edit")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_edit)
    writer.p0("can_delete")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_delete)
    writer.p0("can_feedback")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_feedback)
  }
}
