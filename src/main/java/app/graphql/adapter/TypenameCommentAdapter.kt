package app.graphql.adapter

import app.feed12.ProfileAdapter
import app.graphql3.UserAccountWithCoverQuery

object TypenameCommentAdapter : n4.a_2<UserAccountWithCoverQuery.User> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserAccountWithCoverQuery.User {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.m()
        val castFeedQueryUser = ProfileAdapter.a(reader, customScalarAdapters)
        return UserAccountWithCoverQuery.User(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            fragment = castFeedQueryUser
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserAccountWithCoverQuery.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserAccountWithCoverQuery.User) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ProfileAdapter.write(writer, customScalarAdapters, value.fragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
