/*
 * Converts a profile navigation User with five fields. The a method reads entries in any order,
 * matching each by its index in RESPONSE_NAMES, then requires id and stat_target but leaves name,
 * follow and share null when they are absent. The b method writes all five in list order. The
 * nested follow and share objects go through ActionAdapter6 and UrlAdapter2, each wrapped first by
 * n4.b_2.d and then by n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.UserProfileNavigationQuery.Follow
import app.graphql3.UserProfileNavigationQuery.User
import app.graphql3.UserProfileNavigationQuery.Share

internal object StatTargetAdapter : n4.a_2<User> {
  private val RESPONSE_NAMES = listOf("id", "name", "stat_target", "follow", "share")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      User {
    var id: String? = null
    var name: String? = null
    var statTarget: String? = null
    var follow: Follow? = null
    var share: Share? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = n4.b_2.i.a(reader, customScalarAdapters)
        2 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
        // Follow and share use the same two-layer wrapping here on read and below on write, so a
        // change to one side must be mirrored on the other.
        3 -> follow = n4.b_2.b(n4.b_2.d(ActionAdapter6, false, 1, null)).a(reader,
            customScalarAdapters)
        4 -> share = n4.b_2.b(n4.b_2.d(UrlAdapter2, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return User(
      id = id ?: n4.f_2.a(reader, "id"),
      name = name,
      stat_target = statTarget ?: n4.f_2.a(reader, "stat_target"),
      follow = follow,
      share = share
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: User
  ) {
    with(writer) {
      p0("id")
      n4.b_2.a.b(writer, customScalarAdapters, value.id)
      p0("name")
      n4.b_2.i.b(writer, customScalarAdapters, value.name)
      p0("stat_target")
      n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
      p0("follow")
      n4.b_2.b(n4.b_2.d(ActionAdapter6, false, 1, null)).b(writer, customScalarAdapters,
          value.follow)
      p0("share")
      n4.b_2.b(n4.b_2.d(UrlAdapter2, false, 1, null)).b(writer, customScalarAdapters,
          value.share)
    }
  }
}
