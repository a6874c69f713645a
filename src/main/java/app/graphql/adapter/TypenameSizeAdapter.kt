/*
 * Handles FollowPageSaveMutation.Followee as __typename plus a page-on-account fragment that
 * AccountAdapter reads and writes. The object is read twice through one reader, and both parts are
 * written into the same object.
 */
package app.graphql.adapter

import app.feed12.AccountAdapter
import app.graphql3.FollowPageSaveMutation

object TypenameSizeAdapter : n4.a_2<FollowPageSaveMutation.Followee> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FollowPageSaveMutation.Followee {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // A result of 0 stores __typename and anything else stops the loop, so a repeated
                // 0 would overwrite the earlier string.
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.m()
        val castPageOnAccountFragment = AccountAdapter.a(reader, customScalarAdapters)

        return FollowPageSaveMutation.Followee(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            pageOnAccountFragment = castPageOnAccountFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FollowPageSaveMutation.Followee) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FollowPageSaveMutation.Followee) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // AccountAdapter.write follows the __typename pair directly, with no name of its own.
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
