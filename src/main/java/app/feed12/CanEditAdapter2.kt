/*
 * Maps PageEditableFragment.Auth to and from a single can_edit entry: b delegates to writeValue,
 * and a fills canEdit in a loop over reader.a1 before building the Auth.
 */
package app.feed12

internal object CanEditAdapter2 : n4.a_2<PageEditableFragment.Auth> {
  private val CAN_EDIT_KEYS = listOf("can_edit")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageEditableFragment.Auth,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PageEditableFragment.Auth {
    var canEdit: Boolean? = null

    while (true) {
      when (reader.a1(CAN_EDIT_KEYS)) {
        0 -> canEdit = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageEditableFragment.Auth(
      canEdit = canEdit ?: n4.f_2.a(reader, "can_edit")
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageEditableFragment.Auth,
  ) {
    writer.p0("can_edit")
    n4.b_2.f.b(writer, customScalarAdapters, value.canEdit)
  }
}
