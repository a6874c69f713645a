/*
 * Converts UserTopicFollowingsWithPinTopicsQuery.Data2: a __typename string plus a
 * TopicShortWithIntroductionFragment spread over the same object. Writing puts __typename first,
 * then lets ProfileStatusAdapter.toJson add the fragment's fields to the same writer. Reading
 * first loops to take only __typename. It then calls reader.m() and passes the reader to
 * ProfileStatusAdapter.a for the fragment. The typename pass must come before that call.
 */
package app.graphql.adapter

import app.feed12.ProfileStatusAdapter
import app.feed12.TopicShortWithIntroductionFragment
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [UserTopicFollowingsWithPinTopicsQuery.Data2]
 */
internal object TypedNodeAdapter12 : a_2<UserTopicFollowingsWithPinTopicsQuery.Data2> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: UserTopicFollowingsWithPinTopicsQuery.Data2,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): UserTopicFollowingsWithPinTopicsQuery.Data2
            = buildUserTopicFollowingsWithPinTopicsQueryTopicItem(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: UserTopicFollowingsWithPinTopicsQuery.Data2,
    ) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment has no key of its own; its fields are written as siblings of __typename.
        ProfileStatusAdapter.toJson(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
    }

    private fun buildUserTopicFollowingsWithPinTopicsQueryTopicItem(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): UserTopicFollowingsWithPinTopicsQuery.Data2 {
        var __typename: String? = null
        var topicFragment: TopicShortWithIntroductionFragment? = null

        while (true) {
            // Only __typename is taken here. Any other index ends this loop and leaves the
            // remaining fields to the fragment pass.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // go back to the start of the object to read the fragment fields
        reader.m()
        val fragment_topicFragment = ProfileStatusAdapter.a(reader,
            customScalarAdapters)

        topicFragment = fragment_topicFragment

        // __typename falls back to n4.f_2.a when it was not read, while the fragment value is
        // always the one just returned by ProfileStatusAdapter.a.
        return UserTopicFollowingsWithPinTopicsQuery.Data2(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            topicShortWithIntroductionFragment = topicFragment!!
        )
    }
}
