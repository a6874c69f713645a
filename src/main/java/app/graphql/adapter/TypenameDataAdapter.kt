/*
 * Reads a CurrentuserAcceptPage object in two passes. The first pass collects __typename; after
 * the rewind, AccountAdapter reads the same object again into pageOnAccountFragment. Writing emits
 * __typename and then lets AccountAdapter.write add the fragment's fields on the same writer, with
 * no separate nesting step.
 */
package app.graphql.adapter

import app.feed12.AccountAdapter
import app.graphql3.CurrentUserAcceptPageMutation

object TypenameDataAdapter : n4.a_2<CurrentUserAcceptPageMutation.CurrentuserAcceptPage> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserAcceptPageMutation.CurrentuserAcceptPage {
        var __typename: String? = null
        // Only __typename is matched here; the fragment's own fields are left for AccountAdapter's
        // pass.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // Go back so the fragment adapter reads the whole object again
        reader.m()
        // This must run after the rewind. Called while the reader is still at the end of the first
        // pass, it would not see the object's fields.
        val pageOnAccountFragment = AccountAdapter.a(reader, customScalarAdapters)
        // __typename is required and falls back to n4.f_2.a if it never appeared; the fragment
        // value is stored as returned.
        return CurrentUserAcceptPageMutation.CurrentuserAcceptPage(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            pageOnAccountFragment = pageOnAccountFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserAcceptPageMutation.CurrentuserAcceptPage) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
