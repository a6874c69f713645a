/*
 * Encodes and decodes FollowUserSaveMutation.Follower, which holds __typename and a
 * UserFollowingSummaryFragment in one object. write emits __typename and then calls
 * FollowingsAdapter.accept with the same writer, so the fragment's fields follow without a key.
 * The a override delegates to a builder that reads __typename, calls reader.m(), and then decodes
 * the fragment through FollowingsAdapter.a.
 */
package app.graphql.adapter

import app.feed12.FollowingsAdapter
import app.feed12.UserFollowingSummaryFragment
import app.graphql3.FollowUserSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

internal object TypedNodeAltAdapter : a_2<FollowUserSaveMutation.Follower> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: FollowUserSaveMutation.Follower,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): FollowUserSaveMutation.Follower = buildFollowUserSaveMutationFollower(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: FollowUserSaveMutation.Follower,
    ) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The writer is shared with FollowingsAdapter.accept, so whatever it writes ends up in the
        // same object as __typename.
        FollowingsAdapter.accept(writer, customScalarAdapters, value.userFollowingSummaryFragment)
    }

    private fun buildFollowUserSaveMutationFollower(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): FollowUserSaveMutation.Follower {
        var __typename: String? = null
        var userFollowingSummaryFragment: UserFollowingSummaryFragment? = null

        while (true) {
            // This loop stops at the first index other than 0 and does not consume the fragment
            // fields; those are left for the pass that follows.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // go back to the start of the object to read the fragment fields
        reader.m()
        val fragment_userFollowingSummaryFragment = FollowingsAdapter.a(reader,
            customScalarAdapters)

        userFollowingSummaryFragment = fragment_userFollowingSummaryFragment

        // __typename comes from n4.f_2.a if it was not read. The fragment is taken from the value
        // FollowingsAdapter.a returned just before.
        return FollowUserSaveMutation.Follower(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            userFollowingSummaryFragment = userFollowingSummaryFragment!!
        )
    }
}
