/*
 * Converts UserQuery.User, which pairs __typename with a userFragment handled by ProfileAdapter5.
 * Method a reads __typename, calls reader.m, then hands the same reader to ProfileAdapter5. Method
 * b writes __typename and then lets ProfileAdapter5 write its fields after it.
 */
package app.graphql.adapter

import app.feed12.ProfileAdapter5
import app.graphql3.UserQuery

/**
 * An adapter for the [UserQuery.User] object.
 */
object TypenameAndFragmentAdapter3 : n4.a_2<UserQuery.User> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserQuery.User {
    var _typename: String? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.m()
    val userFragment = ProfileAdapter5.a(reader, customScalarAdapters)

    return UserQuery.User(
        __typename = _typename ?: n4.f_2.a(reader,"__typename"),
        userFragment = userFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserQuery.User) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    ProfileAdapter5.b(writer, customScalarAdapters, value.userFragment)
  }
}
