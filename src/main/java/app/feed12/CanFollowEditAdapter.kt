/*
 * Maps PageOnAccountFragment.Auth to and from can_follow and can_edit entries; b delegates to
 * writeValue, and a gathers both flags in a loop before constructing the Auth.
 */
package app.feed12

internal object CanFollowEditAdapter : n4.a_2<PageOnAccountFragment.Auth> {
  private val KEYS = listOf("can_follow", "can_edit")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageOnAccountFragment.Auth,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PageOnAccountFragment.Auth {
    var can_follow: Boolean? = null
    var can_edit: Boolean? = null

    while (true) {
      // KEYS order fixes the indexes: 0 sets can_follow, 1 sets can_edit, and any other a1 result
      // ends the loop, so the two may arrive in either order.
      when (reader.a1(KEYS)) {
        0 -> can_follow = n4.b_2.f.a(reader, customScalarAdapters)
        1 -> can_edit = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageOnAccountFragment.Auth(
      can_follow = can_follow ?: n4.f_2.a(reader, "can_follow"),
      can_edit = can_edit ?: n4.f_2.a(reader, "can_edit")
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageOnAccountFragment.Auth,
  ) {
    writer.p0("can_follow")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_follow)
    writer.p0("can_edit")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_edit)
  }
}
