/*
 * Encodes and decodes UserFollowersQuery.User, whose single followers field is delegated to
 * PageRangeAdapter wrapped by b_2.c. The a override hands off to buildUserFollowersQueryUser,
 * which loops over incoming fields and then constructs the User.
 */
package app.graphql.adapter

import app.graphql3.UserFollowersQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [UserFollowersQuery.User]
 */
internal object FollowersAdapter : a_2<UserFollowersQuery.User> {
    private val RESPONSE_NAMES = listOf(
        "followers"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: UserFollowersQuery.User,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): UserFollowersQuery.User = buildUserFollowersQueryUser(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: UserFollowersQuery.User,
    ) {
        writer.p0("followers")
        b_2.c(PageRangeAdapter).b(writer, customScalarAdapters, value.followers)
    }

    private fun buildUserFollowersQueryUser(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): UserFollowersQuery.User {
        var followers: UserFollowersQuery.Followers? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Only index 0, for followers, is consumed; any other result breaks out. A
                // response lacking followers falls back to n4.f_2.a with the name "followers".
                0 -> followers = b_2.c(PageRangeAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserFollowersQuery.User(
            followers = followers ?: n4.f_2.a(reader, "followers")
        )
    }
}
