/*
 * Converts Page as its __typename plus a pageRoleInvitationFragment that AdminUserAdapter handles.
 * a reads __typename first and then lets AdminUserAdapter parse the same object. b writes
 * __typename and then the fragment's fields, which have no name of their own.
 */
package app.graphql.adapter

import app.feed12.AdminUserAdapter
import app.graphql3.PageRoleInvitationWatcherQuery.Page

object TypenameNodeAdapter4 : n4.a_2<Page> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Page {
        var __typename: String? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        val pageRoleInvitationFragment = reader.m().run {
            // This runs after the loop, so __typename is already set or still null here; a missing
            // __typename goes to n4.f_2.a only afterwards.
            AdminUserAdapter.a(reader, customScalarAdapters)
        }
        return Page(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            pageRoleInvitationFragment = pageRoleInvitationFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Page) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        AdminUserAdapter.b(writer, customScalarAdapters, value.pageRoleInvitationFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
