/*
 * Converts the user entry of an inbox message fragment. Only __typename is read by name, and the
 * account fragment comes from UserAdapter4. Writing mirrors this: it emits __typename, then lets
 * UserAdapter4.writeValue add its output with no field name of its own.
 */
package app.feed12

object TypenameCreatorAdapter : n4.a_2<NotificationInboxMessageFragment.OnUser> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationInboxMessageFragment.OnUser {
    var typename: String? = null
    loop@ while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The __typename check runs only after UserAdapter4 has read from the reader, so a missing
    // name is reported after the fragment read.
    reader.m()
    val userOnAccountFragment = UserAdapter4.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return NotificationInboxMessageFragment.OnUser(
      __typename = typename,
      userOnAccountFragment = userOnAccountFragment
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationInboxMessageFragment.OnUser,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationInboxMessageFragment.OnUser,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
