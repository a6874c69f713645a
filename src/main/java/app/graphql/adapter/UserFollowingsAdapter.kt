/*
 * Reads and writes UserUserFollowingsQuery.User, whose only field travels under the name
 * "user_followings" and is handled by ViewRangeAdapter wrapped in n4.b_2.d(..., false).
 */
package app.graphql.adapter

import app.graphql3.UserUserFollowingsQuery

object UserFollowingsAdapter : n4.a_2<UserUserFollowingsQuery.User> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserUserFollowingsQuery.User {
        var userFollowings: UserUserFollowingsQuery.UserFollowings? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> userFollowings =
                    n4.b_2.d(ViewRangeAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The Kotlin property is userFollowings but the name string is "user_followings". That
        // same string is passed to the n4.f_2.a fallback when the loop never stored a value.
        return UserUserFollowingsQuery.User(
            userFollowings = userFollowings ?: n4.f_2.a(reader, "user_followings")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserUserFollowingsQuery.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserUserFollowingsQuery.User) {
        writer.p0("user_followings")
        n4.b_2.d(ViewRangeAdapter, false).b(writer, customScalarAdapters, value.userFollowings)
    }

    private val RESPONSE_NAMES = listOf("user_followings")
}
