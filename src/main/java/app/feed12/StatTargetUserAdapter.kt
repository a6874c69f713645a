/*
 * Reads and writes the user variant of a search stat item. The loop collects stat_target and user
 * from RESPONSE_NAMES positions 0 and 1, and b writes them back in that order.
 */
package app.feed12

import app.feed12.SearchStatItem.OnSearchItemUser
import app.feed12.SearchStatItem.User

public object StatTargetUserAdapter : n4.a_2<OnSearchItemUser> {
  private val RESPONSE_NAMES: List<String> = listOf("stat_target", "user")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      OnSearchItemUser {
    var stat_target: String? = null
    var user: User? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        // user is nested and passes through TypenameEfAdapter wrapped by n4.b_2.c with true, the
        // same wrapping b uses.
        1 -> user = n4.b_2.c<User>(TypenameEfAdapter,
            true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required; if either is missing, it falls back to n4.f_2.a with its field
    // name.
    return OnSearchItemUser(
      stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
      user = user ?: n4.f_2.a(reader, "user")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: OnSearchItemUser) {
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    writer.p0("user")
    n4.b_2.c<User>(TypenameEfAdapter,
        true).b(writer, customScalarAdapters, value.user)
  }
}
