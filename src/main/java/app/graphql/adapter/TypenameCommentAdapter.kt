/*
 * Converts UserAccountWithCoverWatcherQuery.User by reading __typename in a first pass and the
 * whole object again through ProfileAdapter in a second, keeping both in the result. Writing puts
 * __typename first and then calls ProfileAdapter.b directly, so the fragment's fields share the
 * object with __typename.
 */
package app.graphql.adapter

import app.feed12.ProfileAdapter
import app.graphql3.UserAccountWithCoverWatcherQuery

object TypenameCommentAdapter : n4.a_2<UserAccountWithCoverWatcherQuery.User> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserAccountWithCoverWatcherQuery.User {
        var typename: String? = null
        while (true) {
            // Any result other than 0 ends the loop, so only __typename is taken here and every
            // other field is left for ProfileAdapter to read.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.m()
        val castFeedQueryUser = ProfileAdapter.a(reader, customScalarAdapters)
        return UserAccountWithCoverWatcherQuery.User(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            userAccountWithCoverFragment = castFeedQueryUser
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserAccountWithCoverWatcherQuery.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserAccountWithCoverWatcherQuery.User) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ProfileAdapter.b(writer, customScalarAdapters, value.userAccountWithCoverFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
