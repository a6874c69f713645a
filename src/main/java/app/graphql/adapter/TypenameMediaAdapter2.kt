/*
 * Converts UserAccountBansQuery.OnUser. Method a loops over __typename, calls reader.m(), then
 * lets UserAdapter4.a build userOnAccountFragment from the same reader. Method write emits
 * __typename followed by UserAdapter4.writeValue on the same writer, with no name for the
 * fragment; b only forwards to write.
 */
package app.graphql.adapter

import app.feed12.UserAdapter4
import app.graphql3.UserAccountBansQuery

object TypenameMediaAdapter2 : n4.a_2<UserAccountBansQuery.OnUser> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UserAccountBansQuery.OnUser {
    var typename: String? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val userOnAccountFragment = UserAdapter4.a(reader, customScalarAdapters)
    // A missing __typename is replaced with n4.f_2.a(reader, "__typename"), after the fragment has
    // already been read.
    return UserAccountBansQuery.OnUser(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      userOnAccountFragment = userOnAccountFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserAccountBansQuery.OnUser
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserAccountBansQuery.OnUser
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
