/*
 * Reads and writes UserAccountWatcherQuery.UserAccountWatcherData around one user field. That
 * field is handled by TypenameWithProfileAdapter, wrapped by n4.b_2.c with true and then by
 * n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.UserAccountWatcherQuery

internal object UserFieldAdapter : n4.a_2<UserAccountWatcherQuery.UserAccountWatcherData> {
  private val RESPONSE_NAMES = listOf("user")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserAccountWatcherQuery.UserAccountWatcherData {
    var user: UserAccountWatcherQuery.UserAccountWatcherUser? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> user = n4.b_2.b(n4.b_2.c(TypenameWithProfileAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the range adapters, there is no n4.f_2.a check on user here, so the data is built
    // whether or not user was read.
    return UserAccountWatcherQuery.UserAccountWatcherData(user)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserAccountWatcherQuery.UserAccountWatcherData) {
    writer.p0("user")
    n4.b_2.b(n4.b_2.c(TypenameWithProfileAdapter, true)).b(writer, customScalarAdapters, value.user)
  }
}
