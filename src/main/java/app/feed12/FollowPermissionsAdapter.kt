/*
 * Maps the boolean flags "can_follow" and "can_edit" to UserOnAccountFragment.Auth and back, using
 * n4.b_2.f for each value. Being internal, it is visible only within its module.
 */
package app.feed12

internal object FollowPermissionsAdapter : n4.a_2<UserOnAccountFragment.Auth> {
  private val FIELD_NAMES = listOf<String>(
    "can_follow",
    "can_edit"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserOnAccountFragment.Auth {
    var canFollow: Boolean? = null
    var canEdit: Boolean? = null

    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> canFollow = n4.b_2.f.a(reader, customScalarAdapters)
        1 -> canEdit = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both flags are required: a flag that was never read is replaced by n4.f_2.a with its field
    // name.
    return UserOnAccountFragment.Auth(
      canFollow = canFollow ?: n4.f_2.a(reader, "can_follow"),
      canEdit = canEdit ?: n4.f_2.a(reader, "can_edit")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserOnAccountFragment.Auth,
  ) {
    writer.p0("can_follow")
    n4.b_2.f.b(writer, customScalarAdapters, value.canFollow)
    writer.p0("can_edit")
    n4.b_2.f.b(writer, customScalarAdapters, value.canEdit)
  }
}
