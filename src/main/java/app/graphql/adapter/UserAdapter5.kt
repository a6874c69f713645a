/*
 * Converts UserFollowersQuery.Data to and from its user field, which is handled by
 * FollowersAdapter wrapped in n4.b_2.c and then in n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.UserFollowersQuery

/**
 * An adapter for the [UserFollowersQuery.Data] object.
 */
object UserAdapter5 : n4.a_2<UserFollowersQuery.Data> {
  private val RESPONSE_NAMES = listOf("user")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserFollowersQuery.Data {
    var _user: UserFollowersQuery.User? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _user = n4.b_2.b(n4.b_2.c(FollowersAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The user field has no n4.f_2.a fallback, so Data is built with a null user when the field is
    // not matched.
    return UserFollowersQuery.Data(
        user = _user
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserFollowersQuery.Data) {
    writer.p0("user")
    n4.b_2.b(n4.b_2.c(FollowersAdapter)).b(writer, customScalarAdapters, value.user)
  }
}
